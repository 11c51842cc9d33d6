// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;

/** An item kind: its id, durability (0: not damageable) and the one attribute modifier it gives. */
public class Item {
    public final String id;
    public final int maxDamage;
    public final Holder<Attribute> attribute;
    public final double amount;
    public final EquipmentSlot slot;

    public Item(String id, int maxDamage, Holder<Attribute> attribute, double amount, EquipmentSlot slot) {
        this.id = id;
        this.maxDamage = maxDamage;
        this.attribute = attribute;
        this.amount = amount;
        this.slot = slot;
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
