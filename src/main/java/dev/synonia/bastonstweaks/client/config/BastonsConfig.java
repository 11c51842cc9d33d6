/*
 * Holds every user setting as a public mutable field on one lazily created instance, stored as a
 * Properties file in the Fabric config directory. get() builds the instance and calls load().
 * load() reads the file, or writes defaults through save() when none exists, and passes each key
 * through a parse helper that falls back to the field's current value on missing or bad input and
 * clamps numbers to a range. save() writes every field back under the same keys, so callers change
 * fields and then call save() to persist. Colours are stored as #RRGGBB strings.
 */
package dev.synonia.bastonstweaks.client.config;

import dev.synonia.bastonstweaks.BastonsTweaks;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * All user-tweakable values, persisted as a simple Properties file at
 * {@code config/bastons_tweaks.properties}. No external config library needed.
 */
public class BastonsConfig {

    // --- Rendering tweaks -------------------------------------------------
    /** Low-fire offset, 0..100. */
    public int lowFireOffset = 0;
    /** Disable the carved-pumpkin head overlay. */
    public boolean disablePumpkinOverlay = false;
    /** Brightness boost, 0..100. */
    public int gammaBright = 0;
    /** Hide the vanilla HUD status-effect icons (we draw our own HUD). */
    public boolean hideVanillaEffects = true;
    /** Hide your own armor / equipment model. */
    public boolean hideOwnArmor = false;
    /** Hide other players' armor / equipment model. */
    public boolean hideOtherArmor = false;

    // --- Tooltips ---------------------------------------------------------
    /** Show computed total damage next to the Sharpness enchantment. */
    public boolean showSharpnessDamage = true;
    /** Show the protection value next to each Protection enchantment. */
    public boolean showProtectionValue = true;

    // --- Death coordinates ------------------------------------------------
    /** Send your death-spot coordinates to chat. */
    public boolean deathCoordsEnabled = true;
    /** Show death info on screen. */
    public boolean deathScreenInfo = true;

    // --- HUD: info panel --------------------------------------------------
    public boolean infoHudEnabled = true;
    /**
     * The only string setting: load takes it verbatim with getProperty, with no trimming or
     * validation.
     */
    public String infoTitle = "Synonia's Tweaks";
    public boolean infoShowFps = true;
    public boolean infoShowCoords = true;
    public boolean infoShowFacing = true;
    public boolean infoShowIp = true;
    public boolean infoShowPing = true;
    public boolean infoShowPlayers = true;

    // --- HUD: armor -------------------------------------------------------
    public boolean armorHudEnabled = true;
    public boolean armorDurability = true;
    public boolean armorShowHeld = true;
    public boolean armorHeldDurability = true;

    // --- HUD: potion effects ----------------------------------------------
    public boolean potionHudEnabled = true;

    // --- HUD: appearance (shared) -----------------------------------------
    public boolean hudBackground = false;        // draw the translucent panel behind HUD text
    /**
     * Colours are 24-bit RGB with no alpha byte. hexOf masks loaded values with 0xFFFFFF, so alpha
     * digits in the file are dropped.
     */
    public int colorTitle = 0xFFD700;            // panel titles
    public int colorKeys = 0xFFAA00;             // info-hud keys
    public int colorText = 0xFFFFFF;             // info-hud labels
    public int colorInfo = 0x55FFFF;             // info-hud values
    public int colorArmor = 0x55FFFF;            // armor numbers
    public int colorPotion = 0xFFFFFF;           // potion names + durations

    // --- HUD: anchor (0..8) and pixel offsets -----------------------------
    public int infoAnchor = 0, infoOffsetX = 4, infoOffsetY = 4;
    /**
     * On load, anchors clamp to 0..8 and offsets to 0..1000, so a negative offset written by hand
     * loads as 0.
     */
    public int armorAnchor = 2, armorOffsetX = 4, armorOffsetY = 4;
    public int potionAnchor = 3, potionOffsetX = 4, potionOffsetY = 0;
    /** Per-panel scale, percent (50..200). */
    public int infoScale = 100, armorScale = 100, potionScale = 100;

    // --- Scoreboard sidebar -----------------------------------------------
    public boolean disableScoreboard = false;    // hide the sidebar entirely
    /**
     * The scoreboard wrapper divides this by 100f, and 100 draws the sidebar unscaled.
     */
    public int scoreboardScale = 100;            // sidebar scale, percent (50..200)

    // --- Hand position (vanilla first-person item view) -------------------
    // Per-hand offsets/scale, applied to ONLY that hand (0 / 100% = vanilla; negatives allowed).
    public int handMainX = 0, handMainY = 0, handMainZ = 0, handMainScale = 100;
    /**
     * Load clamps these offsets to -100..100 and the scales to 10..300, a wider scale range than
     * the HUD panels' 50..200.
     */
    public int handOffX = 0, handOffY = 0, handOffZ = 0, handOffScale = 100;

    /**
     * Resolved once when the class initialises, and used by both load and save.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("bastons_tweaks.properties");
    /**
     * Set by the first get() call and reused afterwards, so every caller shares the same mutable
     * fields.
     */
    private static BastonsConfig INSTANCE;

    /**
     * The first call builds the declared defaults and then overlays the file. Later calls return
     * the same object without reading the file again.
     */
    public static BastonsConfig get() {
        if (INSTANCE == null) { INSTANCE = new BastonsConfig(); INSTANCE.load(); }
        return INSTANCE;
    }

    public void load() {
        // On first run the fields keep their initial values and save() writes them out. The method
        // returns without parsing anything.
        if (!Files.exists(FILE)) { save(); return; } // first run: write defaults
        Properties p = new Properties();
        try (BufferedReader r = Files.newBufferedReader(FILE)) {
            // Keys missing from the file come back as null from getProperty, and the helpers below
            // then keep the field's current value.
            p.load(r);
        } catch (IOException | IllegalArgumentException e) {
            // Returns before any assignment, so all fields keep their current values rather than a
            // partial mix. A malformed unicode escape makes Properties.load throw the latter.
            BastonsTweaks.LOGGER.warn("Failed to load config, using defaults", e);
            return;
        }

        // Each field passes itself as the fallback. A fresh instance therefore gets the declared
        // default, and calling load() again keeps the previous value for any missing or unparsable
        // key.
        lowFireOffset        = intOf(p, "render.lowfire.offset", lowFireOffset, 0, 100);
        disablePumpkinOverlay = boolOf(p, "render.pumpkin.disable", disablePumpkinOverlay);
        gammaBright          = intOf(p, "render.gamma.bright", gammaBright, 0, 100);
        hideVanillaEffects   = boolOf(p, "render.hide_vanilla_effects", hideVanillaEffects);
        hideOwnArmor         = boolOf(p, "render.hide_own_armor", hideOwnArmor);
        hideOtherArmor       = boolOf(p, "render.hide_other_armor", hideOtherArmor);

        showSharpnessDamage  = boolOf(p, "tooltips.sharpness.show", showSharpnessDamage);
        showProtectionValue  = boolOf(p, "tooltips.protection.show", showProtectionValue);

        deathCoordsEnabled   = boolOf(p, "chat.death.coords", deathCoordsEnabled);
        deathScreenInfo      = boolOf(p, "chat.death.screen", deathScreenInfo);

        infoHudEnabled       = boolOf(p, "hud.info.enabled", infoHudEnabled);
        // Unlike every other key, this value is not parsed. An empty value in the file gives an
        // empty title.
        infoTitle            = p.getProperty("hud.info.title", infoTitle);
        infoShowFps          = boolOf(p, "hud.info.show.fps", infoShowFps);
        infoShowCoords       = boolOf(p, "hud.info.show.coords", infoShowCoords);
        infoShowFacing       = boolOf(p, "hud.info.show.facing", infoShowFacing);
        infoShowIp           = boolOf(p, "hud.info.show.ip", infoShowIp);
        infoShowPing         = boolOf(p, "hud.info.show.ping", infoShowPing);
        infoShowPlayers      = boolOf(p, "hud.info.show.players", infoShowPlayers);

        armorHudEnabled      = boolOf(p, "hud.armor.enabled", armorHudEnabled);
        armorDurability      = boolOf(p, "hud.armor.durability", armorDurability);
        armorShowHeld        = boolOf(p, "hud.armor.held", armorShowHeld);
        armorHeldDurability  = boolOf(p, "hud.armor.held.durability", armorHeldDurability);

        potionHudEnabled     = boolOf(p, "hud.potion.enabled", potionHudEnabled);

        hudBackground        = boolOf(p, "hud.background", hudBackground);
        // hexOf accepts forms such as #FFAA00, 0xFFAA00 or FFAA00 and reads them all as 0xFFAA00.
        colorTitle           = hexOf(p, "hud.color.title", colorTitle);
        colorKeys            = hexOf(p, "hud.color.keys", colorKeys);
        colorText            = hexOf(p, "hud.color.text", colorText);
        colorInfo            = hexOf(p, "hud.color.info", colorInfo);
        colorArmor           = hexOf(p, "hud.color.armor", colorArmor);
        colorPotion          = hexOf(p, "hud.color.potion", colorPotion);

        // Anchors are limited to nine values, 0..8, and the offsets below to 0..1000.
        infoAnchor = intOf(p, "hud.info.anchor", infoAnchor, 0, 8);
        infoOffsetX = intOf(p, "hud.info.offsetX", infoOffsetX, 0, 1000);
        infoOffsetY = intOf(p, "hud.info.offsetY", infoOffsetY, 0, 1000);
        armorAnchor = intOf(p, "hud.armor.anchor", armorAnchor, 0, 8);
        armorOffsetX = intOf(p, "hud.armor.offsetX", armorOffsetX, 0, 1000);
        armorOffsetY = intOf(p, "hud.armor.offsetY", armorOffsetY, 0, 1000);
        potionAnchor = intOf(p, "hud.potion.anchor", potionAnchor, 0, 8);
        potionOffsetX = intOf(p, "hud.potion.offsetX", potionOffsetX, 0, 1000);
        potionOffsetY = intOf(p, "hud.potion.offsetY", potionOffsetY, 0, 1000);

        // Out-of-range scales are pinned rather than rejected: a file value of 300 loads as 200,
        // and 20 loads as 50.
        infoScale            = intOf(p, "hud.info.scale", infoScale, 50, 200);
        armorScale           = intOf(p, "hud.armor.scale", armorScale, 50, 200);
        potionScale          = intOf(p, "hud.potion.scale", potionScale, 50, 200);

        disableScoreboard    = boolOf(p, "misc.scoreboard.disable", disableScoreboard);
        scoreboardScale      = intOf(p, "misc.scoreboard.scale", scoreboardScale, 50, 200);

        // A hand value such as -250 becomes -100. Scale goes below the HUD minimum, down to 10.
        handMainX = intOf(p, "hand.main.x", handMainX, -100, 100);
        handMainY = intOf(p, "hand.main.y", handMainY, -100, 100);
        handMainZ = intOf(p, "hand.main.z", handMainZ, -100, 100);
        handMainScale = intOf(p, "hand.main.scale", handMainScale, 10, 300);
        handOffX = intOf(p, "hand.off.x", handOffX, -100, 100);
        handOffY = intOf(p, "hand.off.y", handOffY, -100, 100);
        handOffZ = intOf(p, "hand.off.z", handOffZ, -100, 100);
        handOffScale = intOf(p, "hand.off.scale", handOffScale, 10, 300);
    }

    /**
     * Builds a fresh Properties from every field, so the whole file is rewritten. Any extra keys
     * or comments added by hand are lost, and Properties.store writes keys in hash order, not in
     * this order.
     */
    public void save() {
        Properties p = new Properties();
        p.setProperty("render.lowfire.offset", Integer.toString(lowFireOffset));
        p.setProperty("render.pumpkin.disable", Boolean.toString(disablePumpkinOverlay));
        p.setProperty("render.gamma.bright", Integer.toString(gammaBright));
        p.setProperty("render.hide_vanilla_effects", Boolean.toString(hideVanillaEffects));
        p.setProperty("render.hide_own_armor", Boolean.toString(hideOwnArmor));
        p.setProperty("render.hide_other_armor", Boolean.toString(hideOtherArmor));

        p.setProperty("tooltips.sharpness.show", Boolean.toString(showSharpnessDamage));
        p.setProperty("tooltips.protection.show", Boolean.toString(showProtectionValue));

        p.setProperty("chat.death.coords", Boolean.toString(deathCoordsEnabled));
        p.setProperty("chat.death.screen", Boolean.toString(deathScreenInfo));

        p.setProperty("hud.info.enabled", Boolean.toString(infoHudEnabled));
        // infoTitle must be non-null here, because Properties is a Hashtable and throws
        // NullPointerException on a null value.
        p.setProperty("hud.info.title", infoTitle);
        p.setProperty("hud.info.show.fps", Boolean.toString(infoShowFps));
        p.setProperty("hud.info.show.coords", Boolean.toString(infoShowCoords));
        p.setProperty("hud.info.show.facing", Boolean.toString(infoShowFacing));
        p.setProperty("hud.info.show.ip", Boolean.toString(infoShowIp));
        p.setProperty("hud.info.show.ping", Boolean.toString(infoShowPing));
        p.setProperty("hud.info.show.players", Boolean.toString(infoShowPlayers));

        p.setProperty("hud.armor.enabled", Boolean.toString(armorHudEnabled));
        p.setProperty("hud.armor.durability", Boolean.toString(armorDurability));
        p.setProperty("hud.armor.held", Boolean.toString(armorShowHeld));
        p.setProperty("hud.armor.held.durability", Boolean.toString(armorHeldDurability));

        p.setProperty("hud.potion.enabled", Boolean.toString(potionHudEnabled));

        p.setProperty("hud.background", Boolean.toString(hudBackground));
        // Written through hex(), whose #RRGGBB output hexOf parses back to the same value, so
        // colours survive a save and load cycle.
        p.setProperty("hud.color.title", hex(colorTitle));
        p.setProperty("hud.color.keys", hex(colorKeys));
        p.setProperty("hud.color.text", hex(colorText));
        p.setProperty("hud.color.info", hex(colorInfo));
        p.setProperty("hud.color.armor", hex(colorArmor));
        p.setProperty("hud.color.potion", hex(colorPotion));

        p.setProperty("hud.info.anchor", Integer.toString(infoAnchor));
        p.setProperty("hud.info.offsetX", Integer.toString(infoOffsetX));
        p.setProperty("hud.info.offsetY", Integer.toString(infoOffsetY));
        p.setProperty("hud.armor.anchor", Integer.toString(armorAnchor));
        p.setProperty("hud.armor.offsetX", Integer.toString(armorOffsetX));
        p.setProperty("hud.armor.offsetY", Integer.toString(armorOffsetY));
        p.setProperty("hud.potion.anchor", Integer.toString(potionAnchor));
        p.setProperty("hud.potion.offsetX", Integer.toString(potionOffsetX));
        p.setProperty("hud.potion.offsetY", Integer.toString(potionOffsetY));

        p.setProperty("hud.info.scale", Integer.toString(infoScale));
        p.setProperty("hud.armor.scale", Integer.toString(armorScale));
        p.setProperty("hud.potion.scale", Integer.toString(potionScale));

        p.setProperty("misc.scoreboard.disable", Boolean.toString(disableScoreboard));
        p.setProperty("misc.scoreboard.scale", Integer.toString(scoreboardScale));

        p.setProperty("hand.main.x", Integer.toString(handMainX));
        p.setProperty("hand.main.y", Integer.toString(handMainY));
        p.setProperty("hand.main.z", Integer.toString(handMainZ));
        p.setProperty("hand.main.scale", Integer.toString(handMainScale));
        p.setProperty("hand.off.x", Integer.toString(handOffX));
        p.setProperty("hand.off.y", Integer.toString(handOffY));
        p.setProperty("hand.off.z", Integer.toString(handOffZ));
        p.setProperty("hand.off.scale", Integer.toString(handOffScale));

        try {
            // Creates the config directory if it is absent. newBufferedWriter then truncates any
            // existing file before store writes it.
            Files.createDirectories(FILE.getParent());
            try (BufferedWriter w = Files.newBufferedWriter(FILE)) {
                p.store(w, "Synonia's Tweaks settings");
            }
        } catch (IOException e) {
            // Failures are only logged. The in-memory values stay as they are and nothing reaches
            // the caller.
            BastonsTweaks.LOGGER.warn("Failed to save config", e);
        }
    }

    // ---- parse helpers (defensive against hand-edited files) ----------
    private static int intOf(Properties p, String k, int def, int min, int max) {
        // A missing key returns def. Otherwise the value is trimmed, parsed and clamped: " 250 "
        // with range 0..100 gives 100, while "abc" or "1.5" falls back to def.
        String v = p.getProperty(k);
        if (v == null) return def;
        try {
            int i = Integer.parseInt(v.trim());
            return Math.min(max, Math.max(min, i));
        } catch (NumberFormatException e) { return def; }
    }
    private static boolean boolOf(Properties p, String k, boolean def) {
        String v = p.getProperty(k);
        // Any present value other than a case-insensitive "true" reads as false, so "yes" turns
        // the option off rather than keeping the default.
        return v == null ? def : v.trim().equalsIgnoreCase("true");
    }
    private static int hexOf(Properties p, String k, int def) {
        String v = p.getProperty(k);
        if (v == null) return def;
        // Removes every '#', "0x" and "0X" anywhere in the string, not just a leading prefix, and
        // then parses what remains as base 16.
        v = v.trim().replace("#", "").replace("0x", "").replace("0X", "");
        // Parsing as long lets eight-digit values such as FFFFAA00 fit, and the mask keeps the low
        // 24 bits, giving 0xFFAA00. Non-hex text, or more than 16 digits, falls back to def.
        try { return (int) (Long.parseLong(v, 16) & 0xFFFFFF); } catch (NumberFormatException e) { return def; }
    }
    /**
     * Masks to 24 bits and pads to six upper-case digits: 0x55FFFF gives "#55FFFF", and 0xFF gives
     * "#0000FF".
     */
    public static String hex(int rgb) { return String.format("#%06X", rgb & 0xFFFFFF); }
}
