// Stand-in for Minecraft's block position; nothing here reads it.
package net.minecraft.util.math;

public class BlockPos {
}
