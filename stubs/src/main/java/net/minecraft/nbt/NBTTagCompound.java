// Stand-in for Minecraft's NBT compound: typed named values, written and read in the binary tag
// form (byte, int, double, string and compound tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {

    /**
     * Keeps insertion order, unlike Minecraft's hash map, so key and write order are predictable
     * here.
     */
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        tags.put(key, value);
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74780_a(String key, double value) {
        tags.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tags.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int func_74762_e(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean func_74767_n(String key) {
        return func_74762_e(key) != 0;
    }

    public double func_74769_h(String key) {
        Object value = tags.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : 0.0D;
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = tags.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    public void func_82580_o(String key) {
        tags.remove(key);
    }

    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : tags.entrySet()) {
            Object value = entry.getValue();
            // Only these five tag types exist here; Minecraft also has long, float, list and array
            // tags.
            int type = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Double ? 6
                    : value instanceof String ? 8 : 10;
            out.writeByte(type);
            out.writeUTF(entry.getKey());
            if (type == 1)
                out.writeByte((Byte) value);
            else if (type == 3)
                out.writeInt((Integer) value);
            else if (type == 6)
                out.writeDouble((Double) value);
            else if (type == 8)
                out.writeUTF((String) value);
            else
                ((NBTTagCompound) value).write(out);
        }
        out.writeByte(0);
    }

    /**
     * Unlike Minecraft, this does not clear existing tags first and sets no depth or size limit.
     */
    public void read(DataInput in) throws IOException {
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            if (type == 1)
                tags.put(key, in.readByte());
            else if (type == 3)
                tags.put(key, in.readInt());
            else if (type == 6)
                tags.put(key, in.readDouble());
            else if (type == 8)
                tags.put(key, in.readUTF());
            else if (type == 10) {
                NBTTagCompound compound = new NBTTagCompound();
                compound.read(in);
                tags.put(key, compound);
            } else
                throw new IOException("Unknown tag type " + type);
        }
    }
}
