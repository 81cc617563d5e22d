// Stand-in for Minecraft 1.20.1's MessageArgumentType: the rest of the line.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class class_2196 implements ArgumentType<String> {
    public static class_2196 method_9340() {
        return new class_2196();
    }

    public static class_2561 method_9339(CommandContext<class_2168> context, String name) {
        return class_2561.method_43470(context.getArgument(name, String.class));
    }

    /**
     * Takes the rest verbatim; Minecraft's also resolves entity selectors in it.
     */
    @Override
    public String parse(StringReader reader) {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getTotalLength());
        return rest;
    }
}
