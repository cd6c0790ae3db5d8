package net.lannedor.shinobioriginsutils.common.config.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * One value of the main config, as written in its JSON.
 */
public class ConfigProperty {

    private final JsonElement value;

    public ConfigProperty(JsonElement value) {
        this.value = value;
    }

    /**
     * A JSON number comes back as Double, a boolean as Boolean, a string as String, anything else
     * as the JSON element itself.
     */
    public Object getValue() {
        if (!value.isJsonPrimitive())
            return value;

        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isNumber())
            return primitive.getAsDouble();
        return primitive.getAsString();
    }
}
