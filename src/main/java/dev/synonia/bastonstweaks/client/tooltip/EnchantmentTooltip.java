package dev.synonia.bastonstweaks.client.tooltip;

import dev.synonia.bastonstweaks.client.config.BastonsConfig;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;

/**
 * Tooltip enhancements for enchanted items, toggled via {@link BastonsConfig}:
 * <ul>
 *   <li><b>Damage bonus</b> - on the attack-damage line, e.g.
 *       {@code (+20.50 Attack Damage)} becomes {@code (+20.50 Attack Damage [+5.75])}.</li>
 *   <li><b>Protection total</b> - on the armor line, from the Protection enchantment's
 *       damage-protection effects.</li>
 * </ul>
 * Both values come from evaluating the enchantment's own data-driven effect components.
 * <p>
 * The value is <em>appended into the existing vanilla line</em> (found by its translation key),
 * not drawn as a separate line. Nothing is appended if the relevant line isn't present.
 * Appended text uses {@link #OLD_GOLD}.
 */
public final class EnchantmentTooltip {
    private EnchantmentTooltip() {}

    /**
     * Effects that use the random source can give a different value on each tooltip rebuild.
     */
    private static final RandomSource RNG = RandomSource.create();

    /** Color of the appended bonus text. */
    private static final int OLD_GOLD = 0xFF8800;

    public static void register() {
        // Runs on every tooltip build and edits the shared lines list in place.
        ItemTooltipCallback.EVENT.register((stack, context, flags, lines) -> apply(stack, lines));
    }

    private static void apply(ItemStack stack, List<Component> lines) {
        BastonsConfig cfg = BastonsConfig.get();

        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // Items with no enchantments get no suffix on either line.
        if (enchantments.isEmpty()) return;

        if (cfg.showSharpnessDamage) {
            // Adds up DAMAGE effects from every enchantment on the item.
            float bonus = sumUnconditional(enchantments, EnchantmentEffectComponents.DAMAGE);
            appendToAttributeLine(lines, Attributes.ATTACK_DAMAGE.value().getDescriptionId(), bonus);
        }

        if (cfg.showProtectionValue) {
            float prot = protectionValue(enchantments);
            appendToAttributeLine(lines, Attributes.ARMOR.value().getDescriptionId(), prot);
        }
    }

    /** Sums all <em>unconditional</em> {@code enchantment_value_effect}s of {@code component}. */
    private static float sumUnconditional(ItemEnchantments enchantments,
                                          DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component) {
        float value = 0.0F;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            for (ConditionalEffect<EnchantmentValueEffect> effect : entry.getKey().value().getEffects(component)) {
                // Effects with requirements depend on a target or context that a tooltip does not
                // have, so they are skipped.
                if (effect.requirements().isEmpty()) {
                    // Each effect receives the running total, so set or multiply effects depend on
                    // the order of the entries.
                    value = effect.effect().process(entry.getIntValue(), RNG, value);
                }
            }
        }
        return value;
    }

    /** Protection total: all DAMAGE_PROTECTION effects of the Protection enchantment only. */
    private static float protectionValue(ItemEnchantments enchantments) {
        float value = 0.0F;
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            // Only Protection itself counts, and its effects are used without a requirements
            // check.
            if (!entry.getKey().is(Enchantments.PROTECTION)) continue;
            for (ConditionalEffect<EnchantmentValueEffect> effect :
                    entry.getKey().value().getEffects(EnchantmentEffectComponents.DAMAGE_PROTECTION)) {
                value = effect.effect().process(entry.getIntValue(), RNG, value);
            }
        }
        return value;
    }

    /**
     * Appends {@code [+<value>]} onto the first existing tooltip line mentioning {@code attributeKey}
     * (e.g. "(+20.50 Attack Damage)" becomes "(+20.50 Attack Damage [+5.75])").
     * No-op if {@code value} is not positive, leaving the line untouched.
     */
    private static void appendToAttributeLine(List<Component> lines, String attributeKey, float value) {
        // Zero also means no matching effects, so the line is left unchanged.
        if (value <= 0.0F) return;
        // Uses the same formatter as the vanilla attribute line, e.g. 5.75 gives "5.75" and 3.0
        // gives "3".
        String suffix = " [+" + ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(value) + "]";

        for (int i = 0; i < lines.size(); i++) {
            Component line = lines.get(i);
            if (mentionsKey(line, attributeKey)) {
                // The line is copied before appending, and only the first match is changed, so the
                // suffix never appears twice.
                lines.set(i, line.copy().append(Component.literal(suffix).withColor(OLD_GOLD)));
                return;
            }
        }
    }

    /** Does the component (or any nested translatable arg / sibling) use {@code key}? */
    private static boolean mentionsKey(Component component, String key) {
        // Attribute lines wrap the attribute name in translation args, so the key is checked at
        // every nesting level.
        if (component.getContents() instanceof TranslatableContents translatable) {
            if (key.equals(translatable.getKey())) return true;
            for (Object arg : translatable.getArgs()) {
                if (arg instanceof Component argComponent && mentionsKey(argComponent, key)) return true;
            }
        }
        for (Component sibling : component.getSiblings()) {
            if (mentionsKey(sibling, key)) return true;
        }
        return false;
    }
}
