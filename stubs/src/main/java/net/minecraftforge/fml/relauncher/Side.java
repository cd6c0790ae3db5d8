// Stand-in for FML's physical side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
