// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class Items {
    /**
     * One modifier each here; the game's sword adds attack speed, its diamond armour toughness.
     */
    public static final Item DIAMOND_SWORD = new Item("diamond_sword", 1561, Attributes.ATTACK_DAMAGE, 6, EquipmentSlot.MAINHAND);
    public static final Item DIAMOND_HELMET = new Item("diamond_helmet", 363, Attributes.ARMOR, 3, EquipmentSlot.HEAD);
    public static final Item DIAMOND_CHESTPLATE = new Item("diamond_chestplate", 528, Attributes.ARMOR, 8, EquipmentSlot.CHEST);
    public static final Item DIAMOND_LEGGINGS = new Item("diamond_leggings", 495, Attributes.ARMOR, 6, EquipmentSlot.LEGS);
    public static final Item DIAMOND_BOOTS = new Item("diamond_boots", 429, Attributes.ARMOR, 3, EquipmentSlot.FEET);
    public static final Item CARVED_PUMPKIN = new Item("carved_pumpkin", 0, null, 0, EquipmentSlot.HEAD);
    public static final Item TORCH = new Item("torch", 0, null, 0, EquipmentSlot.MAINHAND);
}
