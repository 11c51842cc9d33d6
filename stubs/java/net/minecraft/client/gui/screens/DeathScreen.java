// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.ActiveTextCollector;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.TextAlignment;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    private final Component causeOfDeath;

    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.translatable(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        this.causeOfDeath = causeOfDeath;
    }

    /** Hands each line of the screen's text, with its place, to {@code output}. */
    public void visitText(ActiveTextCollector output) {
        output.accept(TextAlignment.CENTER, width / 2, 60, getTitle());
        output.accept(TextAlignment.CENTER, width / 2, 85, causeOfDeath);
    }

    /**
     * Only the two text lines are drawn here; the game's death screen also has respawn and
     * title-screen buttons and a red background.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        visitText((alignment, x, y, text) -> graphics.text(font, text, alignment.calculateLeft(x, font.width(text)), y,
                text.getColor() == null ? -1 : 0xFF000000 | text.getColor(), true));
    }
}
