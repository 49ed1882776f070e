package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

/** Stand-in for Minecraft's Font (host API): every character 6 pixels wide, lines 9 high. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    /** Wraps the text at word breaks into lines no wider than maxWidth; an empty text is one empty line. */
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Unlike Minecraft, which breaks an over-long word, this stub keeps a word wider than
        // maxWidth whole on its own line.
        for (String word : text.getString().split(" ")) {
            if (line.length() > 0 && width(line + " " + word) > maxWidth) {
                lines.add(FormattedCharSequence.forward(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(FormattedCharSequence.forward(line.toString()));
        return lines;
    }
}
