/*
 * Overrides the slug summoning jutsu's maximum power with a cap read from the main config's
 * general category, falling back to the callback's default.
 */
package net.lannedor.shinobioriginsutils.mixins.narutomod.pre032BETA;

import net.narutomod.entity.EntitySlug;
import net.narutomod.item.ItemJutsu;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;
import net.lannedor.shinobioriginsutils.common.config.MainConfig;
import net.lannedor.shinobioriginsutils.common.config.data.ConfigProperty;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(EntitySlug.Jutsu.class)
public abstract class SlugSummoningJutsuMixin implements ItemJutsu.IJutsuCallback {

    @Override
    public float getMaxPower() {
        if (ConfigHandler.Utils.hasMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY, MainConfig.Keys.SLUG_SUMMON_CAP)) {
            ConfigProperty property = ConfigHandler.Utils.getMainConfigProperty(MainConfig.Keys.GENERAL_CATEGORY,
                    MainConfig.Keys.SLUG_SUMMON_CAP);

            // The cap is used only if the property exists, holds a Double and is above zero; e.g.
            // 0.0 or a non-Double value falls through to the default.
            if (property != null && property.getValue() instanceof Double) {
                float cap = ((Double) property.getValue()).floatValue();
                if (cap > 0.0f)
                    return cap;
            }
        }
        // Delegates to IJutsuCallback's default getMaxPower.
        return ItemJutsu.IJutsuCallback.super.getMaxPower();
    }

}
