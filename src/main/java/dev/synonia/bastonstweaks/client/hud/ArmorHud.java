/*
 * Draws a small panel of the player's worn armour (head, chest, legs, feet) and, when enabled, the
 * main-hand item, skipping empty slots. Each frame it rereads the config, builds rows through
 * addArmor, measures the widest durability text, and places the scaled panel with HudAnchor. It
 * then draws item icons right-aligned in one column, with numbers to their left. HudUtil.pushScale
 * and HudUtil.pop bracket all the drawing.
 */
package dev.synonia.bastonstweaks.client.hud;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Worn armour and the held item's durability. */
public final class ArmorHud implements HudElement {

    private static final int ICON = 16;
    /**
     * The 2px difference from ICON is the vertical gap between stacked rows.
     */
    private static final int ROW_H = 18;

    /**
     * @param durability pre-formatted "remaining" (max - damage) value, or {@code null} when
     *                   durability is not shown or the item is not damageable, so the column collapses
     */
    private record Row(ItemStack stack, String durability) {}

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        BastonsConfig cfg = BastonsConfig.get();
        // This early return must come before reading mc.player, because HudUtil.hidden is what
        // rules out a null player.
        if (!cfg.armorHudEnabled || HudUtil.hidden(mc)) return;
        LocalPlayer player = mc.player;
        Font font = mc.font;

        List<Row> rows = new ArrayList<>();
        addArmor(rows, player.getItemBySlot(EquipmentSlot.HEAD), cfg.armorDurability);
        addArmor(rows, player.getItemBySlot(EquipmentSlot.CHEST), cfg.armorDurability);
        addArmor(rows, player.getItemBySlot(EquipmentSlot.LEGS), cfg.armorDurability);
        addArmor(rows, player.getItemBySlot(EquipmentSlot.FEET), cfg.armorDurability);
        if (cfg.armorShowHeld) {
            addArmor(rows, player.getMainHandItem(), cfg.armorHeldDurability);
        }
        // Empty slots add no row, so a player with no armour and nothing held (or held hidden)
        // gets no panel at all.
        if (rows.isEmpty()) return;

        int numberColor = HudUtil.opaque(cfg.colorArmor);

        int maxNum = 0;
        for (Row r : rows) {
            if (r.durability() != null) maxNum = Math.max(maxNum, font.width(r.durability()));
        }
        // The number column only exists when at least one row shows durability. For example, a
        // widest number 18px wide gives 16 + 18 + 4 = 38; with no numbers the panel is just the
        // 16px icon.
        int panelW = ICON + (maxNum > 0 ? maxNum + 4 : 0); // 4px gap between number and icon
        // The trailing row gap is dropped. For example, four armour rows give 4 * 18 - 2 = 70.
        int panelH = rows.size() * ROW_H - 2;

        float s = cfg.armorScale / 100f;
        // Passing the scaled size lets right or bottom anchors line up the panel as it will
        // appear. Scaling is done about (ox, oy), so that corner stays fixed; at scale 150 a 38px
        // panel is anchored as 57px.
        int ox = HudAnchor.originX(cfg.armorAnchor, mc.getWindow().getGuiScaledWidth(),
                Math.round(panelW * s), cfg.armorOffsetX);
        int oy = HudAnchor.originY(cfg.armorAnchor, mc.getWindow().getGuiScaledHeight(),
                Math.round(panelH * s), cfg.armorOffsetY);
        // iconX uses the unscaled width because drawing happens inside the scale transform pushed
        // below.
        int iconX = ox + panelW - ICON; // icons right-aligned so gear stays in one column

        HudUtil.pushScale(g, ox, oy, s);
        if (cfg.hudBackground) HudUtil.backdrop(g, ox, oy, panelW, panelH);
        int y = oy;
        for (Row r : rows) {
            g.item(r.stack(), iconX, y);
            if (r.durability() != null) {
                int numX = iconX - 4 - font.width(r.durability());
                // This vertically centres the text on the 16px icon. For example, a 9px line
                // height gives y + (16 - 9) / 2 + 1 = y + 4.
                g.text(font, r.durability(), numX, y + (ICON - font.lineHeight) / 2 + 1, numberColor, true);
            }
            y += ROW_H;
        }
        HudUtil.pop(g);
    }

    private static void addArmor(List<Row> rows, ItemStack stack, boolean showDurability) {
        if (stack.isEmpty()) return;
        // The remaining durability is max minus damage; for example, max 363 with 13 damage gives
        // "350". Non-damageable items get null, so they draw an icon with no number.
        String durability = showDurability && stack.isDamageableItem()
                ? Integer.toString(stack.getMaxDamage() - stack.getDamageValue()) : null;
        rows.add(new Row(stack, durability));
    }
}
