/*
 * Sends a config NBT compound from server to client, where the handler hands it to
 * ConfigHandler.readFromNBT on the client's main thread.
 */
package net.lannedor.shinobioriginsutils.network.packet;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.lannedor.shinobioriginsutils.common.config.ConfigHandler;

public class SCConfig implements IMessage {

    /**
     * Null until set through the constructor or filled by fromBytes.
     */
    NBTTagCompound data;

    /**
     * The no-argument constructor lets the network layer create the message before fromBytes fills
     * it.
     */
    public SCConfig() {
    }

    public SCConfig(NBTTagCompound data) {
        this.data = data;
    }

    public static class Handler implements IMessageHandler<SCConfig, IMessage> {

        @Override
        public IMessage onMessage(SCConfig message, MessageContext ctx) {

            // Handlers are called on the network thread, so the config load is queued onto the
            // Minecraft client thread instead of running here.
            Minecraft.func_71410_x().func_152344_a(() -> {
                ConfigHandler.readFromNBT(message.data);
            });

            // No reply message is sent back.
            return null;
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        data = ByteBufUtils.readTag(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeTag(buf, data);
    }
}
