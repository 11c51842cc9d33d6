/*
 * Lists the player's active status effects as rows, each with the effect's sprite icon and a "Name
 * Level - time" label, inside a scaled, anchored panel. Each frame it builds rows from the active
 * effects, measures the widest row and the stacked height, and places the panel with HudAnchor. It
 * then draws icons and labels inside a HudUtil scale transform. label does the text formatting,
 * including Roman numerals for levels 2 to 10 and ∞ for infinite effects.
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
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;

/** Active status effects with icon, level and remaining duration. */
public final class PotionHud implements HudElement {

    private static final int ICON = 18;
    /**
     * The 2px difference from ICON is the vertical gap between rows.
     */
    private static final int ROW_H = 20;

    /**
     * One status-effect row: its icon sprite plus a pre-formatted {@code "<Name> <Level> -
     * <duration>"} label.
     */
    private record Row(Identifier sprite, String label) {}

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, DeltaTracker delta) {
        Minecraft mc = Minecraft.getInstance();
        BastonsConfig cfg = BastonsConfig.get();
        if (!cfg.potionHudEnabled || HudUtil.hidden(mc)) {
            return;
        }
        Font font = mc.font;

        List<Row> rows = new ArrayList<>();
        // mc.player is non-null here because HudUtil.hidden returned false above.
        for (MobEffectInstance effect : mc.player.getActiveEffects()) {
            // An effect's registry key id gets "mob_effect/" prefixed to its path to name the
            // sprite, for example "minecraft:speed" becoming "minecraft:mob_effect/speed". Effects
            // with no registry key give no sprite and are skipped entirely, label included.
            Identifier sprite = effect.getEffect().unwrapKey()
                    .map(key -> key.identifier().withPrefix("mob_effect/")).orElse(null);
            if (sprite == null) {
                continue;
            }
            rows.add(new Row(sprite, label(effect)));
        }
        // No drawable effects means no panel and no backdrop.
        if (rows.isEmpty()) {
            return;
        }

        int text = HudUtil.opaque(cfg.colorPotion);

        int maxWidth = 0;
        for (Row r : rows) {
            // icon plus the 2px gap before the label
            maxWidth = Math.max(maxWidth, ICON + 2 + font.width(r.label()));
        }
        // The trailing row gap is dropped. For example, two effects give 2 * 20 - 2 = 38.
        int panelH = rows.size() * ROW_H - 2;

        float s = cfg.potionScale / 100f;
        // Scaled sizes are anchored because pushScale scales about (x, y), keeping that top-left
        // corner fixed on screen.
        int x = HudAnchor.originX(cfg.potionAnchor, mc.getWindow().getGuiScaledWidth(),
                Math.round(maxWidth * s), cfg.potionOffsetX);
        int y = HudAnchor.originY(cfg.potionAnchor, mc.getWindow().getGuiScaledHeight(),
                Math.round(panelH * s), cfg.potionOffsetY);

        HudUtil.pushScale(g, x, y, s);
        if (cfg.hudBackground) {
            HudUtil.backdrop(g, x, y, maxWidth, panelH);
        }
        int cy = y;
        for (Row r : rows) {
            g.blitSprite(RenderPipelines.GUI_TEXTURED, r.sprite(), x, cy, ICON, ICON);
            // The label starts after the icon and the same 2px gap counted in maxWidth, centred
            // vertically on the 18px icon; for example, a 9px line height gives cy + 4.
            g.text(font, r.label(), x + ICON + 2, cy + (ICON - font.lineHeight) / 2 + 1, text, true);
            cy += ROW_H;
        }
        HudUtil.pop(g);
    }

    // levels 2..10 render as Roman numerals; level 1 shows none, anything beyond falls back to digits
    private static final String[] ROMAN = {"", "", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    /** Formats an effect as {@code "<Name> <Level> - <duration>"}, e.g. {@code "Swiftness II - 1:48"}. */
    private static String label(MobEffectInstance effect) {
        String name = effect.getEffect().value().getDisplayName().getString();
        // The amplifier is zero-based, so amplifier 0 is level 1 and shows no numeral.
        int level = effect.getAmplifier() + 1;
        // Level 3 gives " III" and level 12 gives " 12". Any level of 1 or below, including
        // negative ones, gives "", so ROMAN is only indexed from 2 to 10.
        String levelStr = level <= 1 ? "" : " " + (level <= 10 ? ROMAN[level] : Integer.toString(level));
        // Infinite effects show ∞. Otherwise MobEffectUtil formats the remaining ticks with a 1.0
        // factor and a rate of 20 ticks per second, as in "1:48".
        String time = effect.isInfiniteDuration() ? "∞"
                : MobEffectUtil.formatDuration(effect, 1.0f, 20.0f).getString();
        return name + levelStr + " - " + time;
    }
}
