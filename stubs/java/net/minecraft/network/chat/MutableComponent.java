// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Integer color;

    public MutableComponent(ComponentContents contents) { this.contents = contents; }

    @Override public ComponentContents getContents() { return contents; }
    @Override public List<Component> getSiblings() { return siblings; }
    @Override public Integer getColor() { return color; }

    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    /**
     * Keeps only the format's colour; the game's style also applies bold, italic and the like.
     */
    public MutableComponent withStyle(ChatFormatting format) { color = format.getColor(); return this; }
    public MutableComponent withColor(int rgb) { color = rgb; return this; }

    @Override
    public String toString() { return getString(); }
}
