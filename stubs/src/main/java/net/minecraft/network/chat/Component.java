// Stand-in for Minecraft's chat Component: plain text with appended parts; this text-only server shows no colours.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {

    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public Component withStyle(ChatFormatting style) {
        return this;
    }

    public Component append(Component sibling) {
        text += sibling.getString();
        return this;
    }

    public String getString() {
        return text;
    }
}
