// Stand-in for Minecraft 26.1.2 (stubs/), not the game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.LightmapRenderStateExtractor;
import net.minecraft.client.renderer.ScreenEffectRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.state.LightmapRenderState;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** The client: a window, options, a world with the local player, a screen, ticks and frames. */
public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public Screen screen;
    public Level level;
    public LocalPlayer player;
    private ClientPacketListener connection;
    private final Window window = new Window();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    private final Thread gameThread = Thread.currentThread();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final LightmapRenderStateExtractor lightmap = new LightmapRenderStateExtractor(this);
    private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
    private final ScreenEffectRenderer screenEffectRenderer = new ScreenEffectRenderer(this);
    private final HumanoidArmorLayer<HumanoidRenderState> armorLayer = new HumanoidArmorLayer<>();
    private int fps, frames;
    private long lastSecond = System.currentTimeMillis();

    public Minecraft() {
        instance = this;
        // Fabric Loader starts the mods here, from the client's constructor.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }
    public DebugScreenOverlay getDebugOverlay() { return debugOverlay; }
    public int getFps() { return fps; }
    public ClientPacketListener getConnection() { return connection; }
    public ServerData getCurrentServer() { return connection == null ? null : connection.getServerData(); }
    public boolean isSameThread() { return Thread.currentThread() == gameThread; }
    /** Runs the task on the client thread at the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /**
     * This stub calls no removed() on the old screen and leaves a null screen as null, unlike
     * Minecraft, which closes the old screen and can open the title or death screen instead.
     */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    /**
     * Joins a world in {@code dimension} as a new local player: on {@code server}, or, with null,
     * in singleplayer on a newly started integrated server.
     */
    public void joinWorld(ResourceKey<Level> dimension, ServerData server) {
        if (server == null) new MinecraftServer().loadLevel();
        level = new Level(dimension);
        connection = new ClientPacketListener(this, server);
        player = new LocalPlayer(level);
        level.entities.add(player);
        connection.playerInfoMap.put(player.getUUID(), new PlayerInfo(player.getUUID(), 0));
    }

    /**
     * Pending tasks run before the end-of-tick listeners, so a listener sees the effects of
     * anything queued through execute.
     */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Draws one frame; returns what it drew, a line each, with positions and poses applied. */
    public List<String> renderFrame() {
        List<String> drawn = new ArrayList<>();
        if (player != null) {
            LightmapRenderState lightmapState = new LightmapRenderState();
            lightmap.extract(lightmapState, 1.0F);
            drawn.add(String.format(Locale.ROOT, "lightmap brightness %.2f", lightmapState.brightness));
            SubmitNodeCollector collector = (what, pose) -> drawn.add(what + " " + pose);
            for (LivingEntity entity : level.entities) {
                HumanoidRenderState state = entity instanceof AbstractClientPlayer ? new AvatarRenderState(entity.getId()) : new HumanoidRenderState();
                state.headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD);
                state.chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST);
                state.legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS);
                state.feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET);
                armorLayer.submit(new PoseStack(), collector, 0xF000F0, state, 0.0F, 0.0F);
            }
            itemInHandRenderer.renderHandsWithItems(1.0F, new PoseStack(), collector, player, 0xF000F0);
            screenEffectRenderer.renderScreenEffect(new PoseStack(), collector::submit);
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(drawn);
        gui.extractRenderState(graphics, DeltaTracker.ONE);
        // The screen is drawn after the HUD, with the mouse position cut to whole GUI pixels.
        if (screen != null) screen.extractRenderState(graphics, (int) mouseHandler.xpos(), (int) mouseHandler.ypos(), 1.0F);
        frames++;
        // The FPS counter changes only once at least a second has passed, so getFps is 0 until
        // then.
        if (System.currentTimeMillis() - lastSecond >= 1000) {
            fps = frames;
            frames = 0;
            lastSecond = System.currentTimeMillis();
        }
        return drawn;
    }
}
