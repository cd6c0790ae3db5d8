// Stand-in for the Naruto mod's global variables.
package net.narutomod;

public class NarutomodModVariables {

    public static int world_tick;
}
