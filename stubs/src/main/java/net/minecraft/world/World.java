// Stand-in for Minecraft's world: its side and its loaded entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {

    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }

    public boolean func_72838_d(Entity entity) {
        field_72996_f.add(entity);
        // Always succeeds; Minecraft can refuse and posts a join event.
        return true;
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : field_72996_f) {
            if (entity.func_145782_y() == id)
                return entity;
        }
        return null;
    }
}
