// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client.renderer.entity.state;

/** A player's state for one frame. */
public class AvatarRenderState extends HumanoidRenderState {
    public int id;

    public AvatarRenderState(int id) { this.id = id; }

    @Override
    public String toString() { return "player " + id; }
}
