// Stand-in for Forge's ForgeConfigSpec: commented boolean values kept in a TOML file by night-config.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ForgeConfigSpec {
    private final List<BooleanValue> values;
    private Path file;

    private ForgeConfigSpec(List<BooleanValue> values) { this.values = values; }

    /** Reads the file; a value missing from it, or not a boolean, is written back with its default and comment. */
    public void load(Path file) {
        this.file = file;
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            boolean corrected = false;
            for (BooleanValue v : values) {
                if (!(config.get(v.key) instanceof Boolean)) {
                    config.set(v.key, v.defaultValue);
                    config.setComment(v.key, v.comment);
                    corrected = true;
                }
                v.value = config.get(v.key);
            }
            if (corrected) config.save();
        }
    }

    /** Writes the values to the file last loaded, keeping its comments. */
    public void save() {
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            for (BooleanValue v : values) config.set(v.key, v.value);
            config.save();
        }
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            BooleanValue v = new BooleanValue(key, defaultValue, comment);
            values.add(v);
            comment = null;
            return v;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(List.copyOf(values)); }
    }

    public static class BooleanValue {
        private final String key, comment;
        private final boolean defaultValue;
        private Boolean value;

        BooleanValue(String key, boolean defaultValue, String comment) {
            this.key = key;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        /** Null until the config file is loaded. */
        public Boolean get() { return value; }

        public void set(Boolean value) { this.value = value; }
    }
}
