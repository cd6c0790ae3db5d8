// Stand-in for FML's buffer helpers: writes and reads a tag in its binary form.
package net.minecraftforge.fml.common.network;

import java.io.IOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        // Adds a presence flag; FML writes a root tag header, or one zero byte for null.
        to.writeBoolean(tag != null);
        try {
            if (tag != null)
                tag.write(new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        if (!from.readBoolean())
            return null;
        NBTTagCompound tag = new NBTTagCompound();
        try {
            tag.read(new ByteBufInputStream(from));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return tag;
    }
}
