// Stand-in for the Naruto mod's particles: rendering is the client's, so nothing is drawn here.
package net.narutomod;

import net.minecraft.world.World;

public class Particles {

    public enum Types {
        SMOKE
    }

    public static void spawnParticle(World world, Types type, double x, double y, double z, int count, double ox,
            double oy, double oz, double mx, double my, double mz, int... args) {
    }
}
