// Stand-in for Minecraft 1.20.1's ButtonWidget: a grey box with its message centred; a click runs its action.
package net.minecraft;

import java.util.function.Supplier;

public class class_4185 extends class_339 {
    protected static final class_7841 field_40754 = Supplier::get;
    private final class_4241 onPress;

    /**
     * The narration supplier is ignored, unlike the game, which uses it to narrate the button.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // A flat grey box with an outline stands in for the game's textured button.
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, method_49606() ? 0xFF8C8C8C : 0xFF6F6F6F);
        context.method_49601(x, y, field_22758, field_22759, method_49606() ? 0xFFFFFFFF : 0xFF000000);
        class_327 textRenderer = new class_327();
        int w = textRenderer.method_1727(getMessage().getString());
        context.method_27535(textRenderer, getMessage(), x + (field_22758 - w) / 2, y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_5250 createNarrationMessage(Supplier<class_5250> textSupplier);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
