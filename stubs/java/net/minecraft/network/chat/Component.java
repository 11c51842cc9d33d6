// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.network.chat;

import java.util.List;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/** A text: its contents, then its siblings. The stand-in's style is only a colour. */
public interface Component {
    ComponentContents getContents();
    List<Component> getSiblings();
    /** RGB, or null for the default colour. */
    Integer getColor();

    default String getString() {
        StringBuilder text = new StringBuilder(getContents().text());
        for (Component sibling : getSiblings()) text.append(sibling.getString());
        return text.toString();
    }

    default MutableComponent copy() {
        MutableComponent copy = new MutableComponent(getContents());
        getSiblings().forEach(copy::append);
        return getColor() == null ? copy : copy.withColor(getColor());
    }

    static MutableComponent literal(String text) { return new MutableComponent(new PlainTextContents(text)); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(new TranslatableContents(key, args)); }
}
