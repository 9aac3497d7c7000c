/*
 * Stand-in for com.sandec.mdfx.MarkdownView (MDFX), which no registry here serves. It keeps only the
 * members 003's MarkdownCustom and MarkdownSinScrollCustom call: it parses the markdown it is given
 * with org.commonmark and lays it out as JavaFX nodes (headings, paragraphs with bold, italic,
 * code and links, lists, block quotes, code blocks, rules and images). Fonts and colours are set
 * in code; a stylesheet can restyle them through the style classes markdown-view,
 * markdown-heading, markdown-h1 .. markdown-h6, markdown-paragraph, markdown-text, markdown-bold,
 * markdown-italic, markdown-code, markdown-link, markdown-list, markdown-list-item,
 * markdown-blockquote and markdown-code-block.
 */
package com.sandec.mdfx;

import javafx.geometry.Insets;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.Separator;
import javafx.scene.control.Tooltip;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Background;
import javafx.scene.layout.BackgroundFill;
import javafx.scene.layout.Border;
import javafx.scene.layout.BorderStroke;
import javafx.scene.layout.BorderStrokeStyle;
import javafx.scene.layout.BorderWidths;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;
import javafx.scene.text.TextFlow;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.ListItem;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.Parser;

public class MarkdownView extends VBox {

    private static final double[] HEADING_SCALE = {2.0, 1.6, 1.35, 1.2, 1.1, 1.0};

    private final double fontSize = Font.getDefault().getSize();

    public MarkdownView(String markdown) {
        getStyleClass().add("markdown-view");
        setSpacing(fontSize * 0.6);
        addBlocks(this, Parser.builder().build().parse(markdown));
    }

    /**
     * Called for each node of a link's text. Shows the link's title (or address) as a tooltip.
     */
    public void setLink(Node node, String link, String toolTipText) {
        node.setCursor(Cursor.HAND);
        Tooltip.install(node, new Tooltip(toolTipText));
    }

    /**
     * Node shown for an image; the address is a URL or a path on the classpath.
     */
    public Node generateImage(String url) {
        return new ImageView(new Image(url, true));
    }

    private void addBlocks(Pane parent, org.commonmark.node.Node node) {
        for (org.commonmark.node.Node child = node.getFirstChild(); child != null; child = child.getNext()) {
            parent.getChildren().add(block(child));
        }
    }

    private Node block(org.commonmark.node.Node node) {
        if (node instanceof Heading) {
            int level = ((Heading) node).getLevel();
            Style style = new Style(fontSize * HEADING_SCALE[level - 1]);
            style.bold = true;
            return flow(node, style, "markdown-heading", "markdown-h" + level);
        } else if (node instanceof Paragraph) {
            return flow(node, new Style(fontSize), "markdown-paragraph");
        } else if (node instanceof BulletList || node instanceof OrderedList) {
            return list(node);
        } else if (node instanceof BlockQuote) {
            VBox quote = new VBox(fontSize * 0.4);
            quote.getStyleClass().add("markdown-blockquote");
            quote.setPadding(new Insets(0, 0, 0, fontSize));
            quote.setBorder(new Border(new BorderStroke(Color.LIGHTGRAY, BorderStrokeStyle.SOLID, null,
                    new BorderWidths(0, 0, 0, 4))));
            addBlocks(quote, node);
            return quote;
        } else if (node instanceof FencedCodeBlock) {
            return codeBlock(((FencedCodeBlock) node).getLiteral());
        } else if (node instanceof IndentedCodeBlock) {
            return codeBlock(((IndentedCodeBlock) node).getLiteral());
        } else if (node instanceof HtmlBlock) {
            return new TextFlow(text(((HtmlBlock) node).getLiteral(), new Style(fontSize)));
        } else if (node instanceof ThematicBreak) {
            return new Separator();
        }
        // Blocks commonmark adds through extensions, which this parser is not given.
        VBox other = new VBox();
        addBlocks(other, node);
        return other;
    }

    private TextFlow flow(org.commonmark.node.Node node, Style style, String... styleClasses) {
        TextFlow flow = new TextFlow();
        flow.getStyleClass().addAll(styleClasses);
        addInlines(flow, node, style);
        return flow;
    }

    private VBox list(org.commonmark.node.Node node) {
        VBox list = new VBox(fontSize * 0.3);
        list.getStyleClass().add("markdown-list");
        int number = 1;
        String delimiter = ".";
        if (node instanceof OrderedList) {
            OrderedList ordered = (OrderedList) node;
            if (ordered.getMarkerStartNumber() != null) {
                number = ordered.getMarkerStartNumber();
            }
            if (ordered.getMarkerDelimiter() != null) {
                delimiter = ordered.getMarkerDelimiter();
            }
        }
        for (org.commonmark.node.Node item = node.getFirstChild(); item != null; item = item.getNext()) {
            if (item instanceof ListItem) {
                Label marker = new Label(node instanceof OrderedList ? (number++) + delimiter : "\u2022");
                marker.setMinWidth(fontSize * 1.5);
                VBox content = new VBox(fontSize * 0.3);
                addBlocks(content, item);
                HBox.setHgrow(content, Priority.ALWAYS);
                HBox line = new HBox(fontSize * 0.3, marker, content);
                line.getStyleClass().add("markdown-list-item");
                list.getChildren().add(line);
            }
        }
        return list;
    }

    private VBox codeBlock(String code) {
        Style style = new Style(fontSize);
        style.code = true;
        // The literal ends with the line break before the closing fence.
        VBox block = new VBox(new TextFlow(text(code.endsWith("\n") ? code.substring(0, code.length() - 1) : code, style)));
        block.getStyleClass().add("markdown-code-block");
        block.setPadding(new Insets(fontSize * 0.5));
        block.setBackground(new Background(new BackgroundFill(Color.web("#F2F2F2"), null, null)));
        return block;
    }

    private void addInlines(TextFlow flow, org.commonmark.node.Node parent, Style style) {
        for (org.commonmark.node.Node node = parent.getFirstChild(); node != null; node = node.getNext()) {
            if (node instanceof org.commonmark.node.Text) {
                add(flow, ((org.commonmark.node.Text) node).getLiteral(), style);
            } else if (node instanceof Code) {
                Style code = style.copy();
                code.code = true;
                add(flow, ((Code) node).getLiteral(), code);
            } else if (node instanceof Emphasis) {
                Style italic = style.copy();
                italic.italic = true;
                addInlines(flow, node, italic);
            } else if (node instanceof StrongEmphasis) {
                Style bold = style.copy();
                bold.bold = true;
                addInlines(flow, node, bold);
            } else if (node instanceof Link) {
                Link link = (Link) node;
                Style linked = style.copy();
                linked.link = link.getDestination();
                linked.linkTitle = link.getTitle() != null ? link.getTitle() : link.getDestination();
                addInlines(flow, node, linked);
            } else if (node instanceof org.commonmark.node.Image) {
                flow.getChildren().add(generateImage(((org.commonmark.node.Image) node).getDestination()));
            } else if (node instanceof SoftLineBreak) {
                add(flow, " ", style);
            } else if (node instanceof HardLineBreak) {
                add(flow, "\n", style);
            } else if (node instanceof HtmlInline) {
                add(flow, ((HtmlInline) node).getLiteral(), style);
            } else {
                addInlines(flow, node, style);
            }
        }
    }

    private void add(TextFlow flow, String literal, Style style) {
        Text text = text(literal, style);
        flow.getChildren().add(text);
        if (style.link != null) {
            setLink(text, style.link, style.linkTitle);
        }
    }

    private Text text(String literal, Style style) {
        Text text = new Text(literal);
        text.getStyleClass().add("markdown-text");
        String family = Font.getDefault().getFamily();
        if (style.code) {
            text.getStyleClass().add("markdown-code");
            family = "Monospaced";
        }
        if (style.bold) {
            text.getStyleClass().add("markdown-bold");
        }
        if (style.italic) {
            text.getStyleClass().add("markdown-italic");
        }
        text.setFont(Font.font(family, style.bold ? FontWeight.BOLD : FontWeight.NORMAL,
                style.italic ? FontPosture.ITALIC : FontPosture.REGULAR, style.size));
        if (style.link != null) {
            text.getStyleClass().add("markdown-link");
            text.setFill(Color.web("#0B6092"));
            text.setUnderline(true);
        }
        return text;
    }

    /**
     * How the text inside the current inline elements is shown.
     */
    private static class Style {
        private final double size;
        private boolean bold;
        private boolean italic;
        private boolean code;
        private String link;
        private String linkTitle;

        private Style(double size) {
            this.size = size;
        }

        private Style copy() {
            Style copy = new Style(size);
            copy.bold = bold;
            copy.italic = italic;
            copy.code = code;
            copy.link = link;
            copy.linkTitle = linkTitle;
            return copy;
        }
    }
}
