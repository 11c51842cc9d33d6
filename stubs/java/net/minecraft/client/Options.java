// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client;

public class Options {
    /** F1: the GUI is hidden. */
    public boolean hideGui;
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);

    public OptionInstance<Double> gamma() { return gamma; }
}
