// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

/** Starts the client, joins a singleplayer world, runs a tick and one frame, and prints what it drew. */
public class Main {
    public static void main(String[] args) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) System.setProperty("fabric.gameDir", args[i + 1]);
        }
        Minecraft minecraft = new Minecraft();
        minecraft.joinWorld(Level.OVERWORLD, null);
        minecraft.player.setPos(12.34, 64, -7.5);
        minecraft.tick();
        System.out.println("Frame:");
        minecraft.renderFrame().forEach(line -> System.out.println("  " + line));
    }
}
