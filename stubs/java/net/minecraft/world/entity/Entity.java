// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private final UUID uuid = UUID.randomUUID();
    private final Level level;
    private double x, y, z;
    private float yRot;
    private int remainingFireTicks, ticksFrozen;

    public Entity(Level level) { this.level = level; }

    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }
    /**
     * Only the tick count counts here; the game also returns false for fire-immune entities and on
     * the client reads a synced flag.
     */
    public boolean isOnFire() { return remainingFireTicks > 0; }
    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }
    public int getTicksFrozen() { return ticksFrozen; }
    public float getPercentFrozen() { return Math.min(ticksFrozen, 140) / 140.0F; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
