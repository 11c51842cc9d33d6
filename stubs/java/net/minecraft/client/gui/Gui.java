// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Items;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;

/** The HUD: camera overlays, then each element of Fabric's HUD registry in order. */
public class Gui {
    private static final Identifier PUMPKIN_BLUR_LOCATION = Identifier.withDefaultNamespace("textures/misc/pumpkinblur.png");
    private static final Identifier POWDER_SNOW_OUTLINE_LOCATION = Identifier.withDefaultNamespace("textures/misc/powder_snow_outline.png");
    private static final Identifier EFFECT_BACKGROUND_SPRITE = Identifier.withDefaultNamespace("hud/effect_background");
    private final Minecraft minecraft;
    private final ChatComponent chat = new ChatComponent();

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public ChatComponent getChat() { return chat; }

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (minecraft.player != null) extractCameraOverlays(graphics, delta);
        for (HudElement element : HudElementRegistry.ELEMENTS.values()) element.extractRenderState(graphics, delta);
    }

    private void extractCameraOverlays(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (minecraft.player.getItemBySlot(EquipmentSlot.HEAD).getItem() == Items.CARVED_PUMPKIN) {
            extractTextureOverlay(graphics, PUMPKIN_BLUR_LOCATION, 1.0F);
        }
        if (minecraft.player.getTicksFrozen() > 0) {
            extractTextureOverlay(graphics, POWDER_SNOW_OUTLINE_LOCATION, minecraft.player.getPercentFrozen());
        }
    }

    private void extractTextureOverlay(GuiGraphicsExtractor graphics, Identifier texture, float alpha) {
        // The alpha argument is ignored in this stub; the game tints the overlay with it, so
        // powder snow fades in as the player freezes.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, texture, 0, 0,
                minecraft.getWindow().getGuiScaledWidth(), minecraft.getWindow().getGuiScaledHeight());
    }

    /** The vanilla effect icons, right to left along the top edge. */
    public void extractEffects(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        if (minecraft.player == null) return;
        int x = minecraft.getWindow().getGuiScaledWidth();
        for (MobEffectInstance effect : minecraft.player.getActiveEffects()) {
            // Every effect goes in one row at y 1 here; the game puts harmful effects in a second
            // row below and skips effects whose icon is hidden.
            x -= 25;
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, EFFECT_BACKGROUND_SPRITE, x, 1, 24, 24);
            int iconX = x;
            effect.getEffect().unwrapKey().ifPresent(key ->
                    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, key.identifier().withPrefix("mob_effect/"), iconX + 3, 4, 18, 18));
        }
    }

    /** The sidebar objective's title and lines, flush right and about the middle of the screen. */
    public void extractScoreboardSidebar(GuiGraphicsExtractor graphics, DeltaTracker delta) {
        Objective objective = minecraft.level == null ? null : minecraft.level.getScoreboard().getDisplayObjective(DisplaySlot.SIDEBAR);
        if (objective == null) return;
        Font font = minecraft.font;
        int width = font.width(objective.getDisplayName());
        // Here every score is listed in map order with no background; the game sorts scores from
        // highest, shows at most 15 and fills a backdrop.
        for (var score : objective.scores.entrySet()) width = Math.max(width, font.width(score.getKey() + " " + score.getValue()));
        int height = objective.scores.size() * font.lineHeight;
        int right = minecraft.getWindow().getGuiScaledWidth() - 1;
        int left = right - width;
        int y = minecraft.getWindow().getGuiScaledHeight() / 2 + height / 3 - height;
        graphics.text(font, objective.getDisplayName(), left + (width - font.width(objective.getDisplayName())) / 2, y - font.lineHeight, -1, false);
        for (var score : objective.scores.entrySet()) {
            String value = score.getValue().toString();
            graphics.text(font, score.getKey(), left, y, 0xFFAAAAAA, false);
            graphics.text(font, value, right - font.width(value), y, 0xFFFF5555, false);
            y += font.lineHeight;
        }
    }
}
