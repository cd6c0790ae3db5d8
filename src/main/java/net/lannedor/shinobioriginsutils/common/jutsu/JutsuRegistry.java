/*
 * Jutsu instances are gathered in the JUTSU list as they are built, then copied into a map keyed
 * by registry location during pre-initialisation. getJutsu returns null for a location until
 * registerJutsu has copied it in.
 */
package net.lannedor.shinobioriginsutils.common.jutsu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.lannedor.shinobioriginsutils.common.jutsu.jutsus.Susanoo;

public class JutsuRegistry {

    private static final HashMap<ResourceLocation, Jutsu> Jutsus = new HashMap<>();

    /**
     * Must stay declared before SUSANOO: static fields initialise in order, and the Susanoo
     * constructor adds itself to this list through BaseJutsu.
     */
    public static List<Jutsu> JUTSU = new ArrayList<>();


    public static final Jutsu SUSANOO = new Susanoo(new ResourceLocation("shinobioriginsutils", "susanoo"));

    public static void register(Jutsu jutsu) {
        if (jutsu.getRegistry() == null) {
            return;
        }
        // A later jutsu with an equal location replaces the earlier one.
        Jutsus.put(jutsu.getRegistry(), jutsu);
    }

    public static void registerAll(List<Jutsu> jutsu) {
        for (Jutsu j : jutsu) {
            JutsuRegistry.register(j);
        }
    }

    public static Jutsu getJutsu(ResourceLocation registry) {
        return Jutsus.get(registry);
    }


    public static void registerJutsu(FMLPreInitializationEvent event) {
        JutsuRegistry.registerAll(JUTSU);
    }
}
