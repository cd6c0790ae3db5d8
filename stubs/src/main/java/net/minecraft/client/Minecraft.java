// Stand-in for Minecraft's client instance: runs the tasks handed to it.
package net.minecraft.client;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_152344_a(Runnable task) {
        task.run();
    }
}
