// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD;

    public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
