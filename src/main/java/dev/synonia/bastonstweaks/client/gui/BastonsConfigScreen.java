/*
 * Builds a two-level settings screen over the shared config object. The main menu shows one button
 * per category; choosing one stores its index in category and rebuilds the widgets, so init lays
 * out that category's submenu instead. Most submenus are built as a list of row callbacks that
 * layoutColumns positions by setting the shared contentX, contentW and rowY cursor before each one
 * runs. The Hands submenu uses a fixed two-column grid of sliders instead. Every widget writes
 * straight into the config fields as it changes, and the config is saved only when the screen
 * closes.
 */
package dev.synonia.bastonstweaks.client.gui;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;
import dev.synonia.bastonstweaks.client.hud.HudAnchor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Two-step config: a main menu of categories -> sub menu of that
 * category's options with a Back button. Layout adapts to option count; Hands
 * splits into per-hand columns; large lists split into two columns.
 */
public final class BastonsConfigScreen extends Screen {

    /**
     * Order matters: an entry's index is the category value stored on click, and both CAT_HANDS
     * and the switch in contentRows rely on those indices.
     */
    private static final String[] CATEGORIES = {
            "General", "Info HUD", "Armor HUD", "Potion HUD", "Colours", "Hands"
    };
    /**
     * Must equal the index of "Hands" in CATEGORIES; that category skips contentRows and gets the
     * fixed per-hand grid.
     */
    private static final int CAT_HANDS = 5;
    /**
     * Sentinel category value meaning no submenu is open; it is also the starting value, so the
     * screen opens on the main menu.
     */
    private static final int MAIN_MENU = -1;

    /**
     * Buttons are 20 high, so consecutive rows leave a 4-pixel gap; the main menu subtracts that
     * trailing gap from its grid height.
     */
    private static final int ROW_H = 24;   // button height + gap
    private static final int CONTENT_W = 250;
    private static final int GRID_BTN_W = 158;

    /**
     * Fetched once per screen; widgets mutate its fields directly, so edits land in this object
     * immediately.
     */
    private final BastonsConfig cfg = BastonsConfig.get();
    /**
     * Survives rebuildWidgets and resizes because init reads it each time it runs, so a resize
     * keeps the open submenu.
     */
    private int category = MAIN_MENU;
    /**
     * Layout cursor shared with the row primitives: layoutColumns sets all three before each row
     * callback, and each primitive draws at the cursor and then bumps rowY by ROW_H.
     */
    private int contentX, contentW, rowY;

    public BastonsConfigScreen() {
        super(Component.literal("Synonia's Tweaks"));
    }

    @Override
    protected void init() {
        Font font = Minecraft.getInstance().font;
        // The title at y=16 is drawn in both modes; submenus place their category subtitle one
        // line below it.
        centeredLabel(16, getTitle());

        if (category == MAIN_MENU) {
            initMainMenu();
        } else {
            initSubmenu(font);
        }
    }

    private void centeredLabel(int y, Component text) {
        Font font = Minecraft.getInstance().font;
        int w = font.width(text);
        addRenderableWidget(new StringWidget((width - w) / 2, y, w, font.lineHeight, text, font));
    }

    private void columnHeader(int colX, int colW, int y, Component text) {
        Font font = Minecraft.getInstance().font;
        int w = font.width(text);
        addRenderableWidget(new StringWidget(colX + (colW - w) / 2, y, w, font.lineHeight, text, font));
    }

    private void initMainMenu() {
        int gap = 8;
        // Two buttons per row, rounded up: 6 categories give 3 rows, which is 3*24-4 = 68 pixels
        // tall once the last row's gap is dropped.
        int rows = (CATEGORIES.length + 1) / 2;
        int gridH = rows * ROW_H - 4;
        // Centres the grid vertically but never above y=40; for example, a height of 240 gives
        // (240-68)/2-6 = 80.
        int top = Math.max(40, (height - gridH) / 2 - 6);
        // The two 158-wide columns sit 4 pixels either side of centre, so the pair spans 324
        // pixels.
        int leftX = width / 2 - GRID_BTN_W - gap / 2;
        int rightX = width / 2 + gap / 2;

        for (int i = 0; i < CATEGORIES.length; i++) {
            // Copied into a final local so the click lambda captures this button's index rather
            // than the changing loop variable.
            final int idx = i;
            int col = i % 2;
            int row = i / 2;
            // Odd last item alone centers instead of hugging the left column.
            boolean lastAlone = i == CATEGORIES.length - 1 && (CATEGORIES.length % 2 == 1);
            int x = lastAlone ? width / 2 - GRID_BTN_W / 2 : (col == 0 ? leftX : rightX);
            int y = top + row * ROW_H;
            addRenderableWidget(Button.builder(Component.literal(CATEGORIES[i]), b -> {
                category = idx;
                // Rebuilding runs init again, which now takes the submenu branch because category
                // is set.
                rebuildWidgets();
            }).bounds(x, y, GRID_BTN_W, 20).build());
        }

        // Done closes through onClose, which saves the config.
        addRenderableWidget(Button.builder(Component.literal("Done"), b -> onClose())
                .bounds(width / 2 - 100, height - 28, 200, 20).build());
    }

    private void initSubmenu(Font font) {
        centeredLabel(16 + font.lineHeight + 2, Component.literal(CATEGORIES[category]).withStyle(ChatFormatting.GRAY));

        // Starts below the title and subtitle rows plus 6 pixels; with a 9-pixel font line this is
        // 16+22+6 = 44.
        int areaTop = 16 + (font.lineHeight + 2) * 2 + 6;
        // Stops 34 pixels above the bottom so rows clear the Back button at height-28.
        int areaBottom = height - 34;

        if (category == CAT_HANDS) {
            initHands(areaTop, areaBottom);
        } else {
            layoutColumns(contentRows(), areaTop, areaBottom);
        }

        // Back only returns to the main menu; nothing is saved until the screen closes.
        addRenderableWidget(Button.builder(Component.literal("< Back"), b -> {
            category = MAIN_MENU;
            rebuildWidgets();
        }).bounds(width / 2 - 100, height - 28, 200, 20).build());
    }

    // ---- Hands: a column of X / Y / Z / Size sliders per hand ----

    private void initHands(int areaTop, int areaBottom) {
        int colW = 150;
        int gap = 16;
        int leftX = width / 2 - colW - gap / 2;
        int rightX = width / 2 + gap / 2;
        // 16 pixels for the header plus four slider rows: 16+4*24 = 112.
        int blockH = 16 + 4 * ROW_H; // header + 4 sliders
        // Centres the block in the area; when the area is shorter than 112, the max pins the block
        // to areaTop and it runs past areaBottom.
        int top = Math.max(areaTop, areaTop + (areaBottom - areaTop - blockH) / 2);
        int sy = top + 16;

        columnHeader(leftX, colW, top, Component.literal("Main Hand"));
        // Positions range from -100 to 100 and Size from 10 to 300; each slider writes its hand's
        // field through the lambda as it moves.
        sliderAt(leftX, sy, colW, "X", -100, 100, cfg.handMainX, v -> cfg.handMainX = v);
        sliderAt(leftX, sy + ROW_H, colW, "Y", -100, 100, cfg.handMainY, v -> cfg.handMainY = v);
        sliderAt(leftX, sy + 2 * ROW_H, colW, "Z", -100, 100, cfg.handMainZ, v -> cfg.handMainZ = v);
        sliderAt(leftX, sy + 3 * ROW_H, colW, "Size", 10, 300, cfg.handMainScale, v -> cfg.handMainScale = v);

        columnHeader(rightX, colW, top, Component.literal("Off Hand"));
        sliderAt(rightX, sy, colW, "X", -100, 100, cfg.handOffX, v -> cfg.handOffX = v);
        sliderAt(rightX, sy + ROW_H, colW, "Y", -100, 100, cfg.handOffY, v -> cfg.handOffY = v);
        sliderAt(rightX, sy + 2 * ROW_H, colW, "Z", -100, 100, cfg.handOffZ, v -> cfg.handOffZ = v);
        sliderAt(rightX, sy + 3 * ROW_H, colW, "Size", 10, 300, cfg.handOffScale, v -> cfg.handOffScale = v);
    }

    /**
     * Unlike slider, this places the widget at explicit coordinates and leaves the shared cursor
     * untouched.
     */
    private void sliderAt(int x, int y, int w, String label, int min, int max, int value, IntConsumer set) {
        addRenderableWidget(new IntSlider(x, y, w, 20, label, min, max, value, set));
    }

    // ---- generic column flow with auto two-column split ----

    private void layoutColumns(List<Runnable> rows, int areaTop, int areaBottom) {
        // More than seven rows switch to two 150-wide columns; otherwise the layout is one
        // 250-wide column. General (12 rows) and Armor HUD (8) split, while Colours (7) and Potion
        // HUD (5) do not.
        int cols = rows.size() > 7 ? 2 : 1;
        int colW = cols == 1 ? CONTENT_W : 150;
        int gap = 16;
        int totalW = cols * colW + (cols - 1) * gap;
        int startX = width / 2 - totalW / 2;
        // Rows per column, rounded up: 12 rows over 2 columns gives 6, and rows fill the left
        // column first.
        int perCol = (rows.size() + cols - 1) / cols;
        int blockH = perCol * ROW_H;
        // Centred like the Hands block, and clamped to areaTop when the rows need more height than
        // the area has.
        int y0 = Math.max(areaTop, areaTop + (areaBottom - areaTop - blockH) / 2);

        // An empty list leaves perCol at 0, but the loop body never runs, so i/perCol is never
        // evaluated.
        for (int i = 0; i < rows.size(); i++) {
            int col = i / perCol;
            int rowInCol = i % perCol;
            // The cursor is reset for every row, so the rowY increment inside each primitive never
            // carries over to the next row.
            contentX = startX + col * (colW + gap);
            contentW = colW;
            rowY = y0 + rowInCol * ROW_H;
            rows.get(i).run();
        }
    }

    /**
     * Rows are deferred as Runnables so layoutColumns can count them before any widget is placed;
     * each lambda reads its cfg field only when run, so a rebuild shows current values.
     */
    private List<Runnable> contentRows() {
        List<Runnable> r = new ArrayList<>();
        // Case numbers follow CATEGORIES order; any index without a case falls to default and
        // yields an empty list.
        switch (category) {
            case 0: // General
                r.add(() -> slider("LowFire", 0, 100, cfg.lowFireOffset, v -> cfg.lowFireOffset = v));
                r.add(() -> slider("Gamma Bright", 0, 100, cfg.gammaBright, v -> cfg.gammaBright = v));
                r.add(() -> toggle("Disable Pumpkin Overlay", cfg.disablePumpkinOverlay, v -> cfg.disablePumpkinOverlay = v));
                r.add(() -> toggle("Hide Vanilla Potion HUD", cfg.hideVanillaEffects, v -> cfg.hideVanillaEffects = v));
                r.add(() -> toggle("Hide Own Equipment", cfg.hideOwnArmor, v -> cfg.hideOwnArmor = v));
                r.add(() -> toggle("Hide Others' Equipment", cfg.hideOtherArmor, v -> cfg.hideOtherArmor = v));
                r.add(() -> toggle("Show Sharpness Damage", cfg.showSharpnessDamage, v -> cfg.showSharpnessDamage = v));
                r.add(() -> toggle("Show Protection Value", cfg.showProtectionValue, v -> cfg.showProtectionValue = v));
                r.add(() -> toggle("Death Coordinates (chat)", cfg.deathCoordsEnabled, v -> cfg.deathCoordsEnabled = v));
                r.add(() -> toggle("Death Screen Info", cfg.deathScreenInfo, v -> cfg.deathScreenInfo = v));
                r.add(() -> toggle("Disable Scoreboard", cfg.disableScoreboard, v -> cfg.disableScoreboard = v));
                r.add(() -> slider("Scoreboard Scale", 50, 200, cfg.scoreboardScale, v -> cfg.scoreboardScale = v));
                break;
            case 1: // Info HUD
                r.add(() -> toggle("Info HUD", cfg.infoHudEnabled, v -> cfg.infoHudEnabled = v));
                r.add(() -> editBox("Title", cfg.infoTitle, v -> cfg.infoTitle = v));
                r.add(() -> anchor("Position", cfg.infoAnchor, v -> cfg.infoAnchor = v));
                r.add(() -> slider("X Offset", 0, 400, cfg.infoOffsetX, v -> cfg.infoOffsetX = v));
                r.add(() -> slider("Y Offset", 0, 400, cfg.infoOffsetY, v -> cfg.infoOffsetY = v));
                r.add(() -> slider("Scale", 50, 200, cfg.infoScale, v -> cfg.infoScale = v));
                r.add(() -> toggle("Line: FPS", cfg.infoShowFps, v -> cfg.infoShowFps = v));
                r.add(() -> toggle("Line: Coordinates", cfg.infoShowCoords, v -> cfg.infoShowCoords = v));
                r.add(() -> toggle("Line: Facing (F)", cfg.infoShowFacing, v -> cfg.infoShowFacing = v));
                r.add(() -> toggle("Line: IP", cfg.infoShowIp, v -> cfg.infoShowIp = v));
                r.add(() -> toggle("Line: Ping", cfg.infoShowPing, v -> cfg.infoShowPing = v));
                r.add(() -> toggle("Line: Players", cfg.infoShowPlayers, v -> cfg.infoShowPlayers = v));
                break;
            case 2: // Armor HUD
                r.add(() -> toggle("Armor HUD", cfg.armorHudEnabled, v -> cfg.armorHudEnabled = v));
                r.add(() -> toggle("Armor Durability", cfg.armorDurability, v -> cfg.armorDurability = v));
                r.add(() -> toggle("Show Held Item", cfg.armorShowHeld, v -> cfg.armorShowHeld = v));
                r.add(() -> toggle("Held Item Durability", cfg.armorHeldDurability, v -> cfg.armorHeldDurability = v));
                r.add(() -> anchor("Position", cfg.armorAnchor, v -> cfg.armorAnchor = v));
                r.add(() -> slider("X Offset", 0, 400, cfg.armorOffsetX, v -> cfg.armorOffsetX = v));
                r.add(() -> slider("Y Offset", 0, 400, cfg.armorOffsetY, v -> cfg.armorOffsetY = v));
                r.add(() -> slider("Scale", 50, 200, cfg.armorScale, v -> cfg.armorScale = v));
                break;
            case 3: // Potion HUD
                r.add(() -> toggle("Potion Status", cfg.potionHudEnabled, v -> cfg.potionHudEnabled = v));
                r.add(() -> anchor("Position", cfg.potionAnchor, v -> cfg.potionAnchor = v));
                r.add(() -> slider("X Offset", 0, 400, cfg.potionOffsetX, v -> cfg.potionOffsetX = v));
                r.add(() -> slider("Y Offset", 0, 400, cfg.potionOffsetY, v -> cfg.potionOffsetY = v));
                r.add(() -> slider("Scale", 50, 200, cfg.potionScale, v -> cfg.potionScale = v));
                break;
            case 4: // Colours
                r.add(() -> toggle("Panel Background", cfg.hudBackground, v -> cfg.hudBackground = v));
                r.add(() -> color("Title", () -> cfg.colorTitle, v -> cfg.colorTitle = v));
                r.add(() -> color("Keys", () -> cfg.colorKeys, v -> cfg.colorKeys = v));
                r.add(() -> color("Labels", () -> cfg.colorText, v -> cfg.colorText = v));
                r.add(() -> color("Values", () -> cfg.colorInfo, v -> cfg.colorInfo = v));
                r.add(() -> color("Armor", () -> cfg.colorArmor, v -> cfg.colorArmor = v));
                r.add(() -> color("Potion", () -> cfg.colorPotion, v -> cfg.colorPotion = v));
                break;
            default:
                break;
        }
        return r;
    }

    // ---- row widget primitives (read contentX/contentW/rowY, then advance) ----

    private void toggle(String label, boolean value, Consumer<Boolean> set) {
        // onOffBuilder shows the current boolean and reports each new state to set.
        addRenderableWidget(CycleButton.onOffBuilder(value)
                .create(contentX, rowY, contentW, 20, Component.literal(label), (b, v) -> set.accept(v)));
        rowY += ROW_H;
    }

    private void slider(String label, int min, int max, int value, IntConsumer set) {
        addRenderableWidget(new IntSlider(contentX, rowY, contentW, 20, label, min, max, value, set));
        rowY += ROW_H;
    }

    private void anchor(String label, int value, IntConsumer set) {
        // Cycles through the nine anchor indices 0 to 8, labelled from HudAnchor.NAMES, so that
        // array needs at least nine entries.
        addRenderableWidget(CycleButton.<Integer>builder(i -> Component.literal(HudAnchor.NAMES[i]), value)
                .withValues(0, 1, 2, 3, 4, 5, 6, 7, 8)
                .create(contentX, rowY, contentW, 20, Component.literal(label), (b, v) -> set.accept(v)));
        rowY += ROW_H;
    }

    private void editBox(String label, String value, Consumer<String> set) {
        Font font = Minecraft.getInstance().font;
        // Label width plus 4 pixels of padding; the edit box takes the rest of the row after
        // another 4-pixel gap.
        int labelW = font.width(label) + 4;
        // A height of 10 at y+6 roughly centres the label in the 20-pixel row; the box sits at y+1
        // with a height of 18.
        addRenderableWidget(new StringWidget(contentX, rowY + 6, labelW, 10, Component.literal(label), font));
        EditBox box = new EditBox(font, contentX + labelW + 4, rowY + 1, contentW - labelW - 4, 18, Component.literal(label));
        // The limit is raised before setValue so a stored title of up to 64 characters is not cut
        // short.
        box.setMaxLength(64);
        box.setValue(value);
        // The responder writes every edit into the config at once.
        box.setResponder(set);
        addRenderableWidget(box);
        rowY += ROW_H;
    }

    /**
     * Takes a supplier rather than a snapshot because each channel slider must rebuild the colour
     * from the latest stored value; otherwise moving R after G would restore the old G.
     */
    private void color(String name, IntSupplier get, IntConsumer set) {
        Font font = Minecraft.getInstance().font;
        final int nameW = 46, swatchW = 18, gap = 2;
        addRenderableWidget(new StringWidget(contentX, rowY + 6, nameW, 10, Component.literal(name), font));

        // In a 250-wide column this is 250-46-2-18-2 = 182, so each slider is (182-4)/3 = 59 wide
        // and the swatch lands at offset 231, ending at 249.
        int slidersTotal = contentW - nameW - gap - swatchW - gap;
        int sw = (slidersTotal - 2 * gap) / 3;
        int x = contentX + nameW + gap;
        addRenderableWidget(new ColorSlider(x, rowY, sw, 20, "R ", (get.getAsInt() >> 16) & 0xFF,
                ch -> set.accept((get.getAsInt() & 0x00FFFF) | (ch << 16))));
        x += sw + gap;
        addRenderableWidget(new ColorSlider(x, rowY, sw, 20, "G ", (get.getAsInt() >> 8) & 0xFF,
                ch -> set.accept((get.getAsInt() & 0xFF00FF) | (ch << 8))));
        x += sw + gap;
        addRenderableWidget(new ColorSlider(x, rowY, sw, 20, "B ", get.getAsInt() & 0xFF,
                ch -> set.accept((get.getAsInt() & 0xFFFF00) | ch)));
        x += sw + gap;
        // The swatch reads the colour through the same supplier, so it follows slider changes;
        // clicking it opens the picker for this colour, with this screen passed along.
        addRenderableWidget(new Swatch(x, rowY + 1, swatchW, 18, get,
                () -> Minecraft.getInstance().setScreen(new ColorPickerScreen(this, name, get.getAsInt(), set))));
        rowY += ROW_H;
    }

    @Override
    public void onClose() {
        // This is the only save point: Done and Escape both end here and persist the edits made
        // since the screen opened.
        cfg.save();
        super.onClose();
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer world running while the screen is open.
        return false;
    }
}
