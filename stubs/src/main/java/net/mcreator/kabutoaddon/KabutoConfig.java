// Stand-in for KabutoAddon's config.
package net.mcreator.kabutoaddon;

public class KabutoConfig {

    public static double CHAKRA_GUARD = 10.0D;
}
