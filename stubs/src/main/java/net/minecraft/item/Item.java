// Stand-in for Minecraft's item with Forge's registry name, and the item registry.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

public class Item {

    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    private ResourceLocation registryName;

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public Item setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }
}
