// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.utils.ZippedAssetPackage;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A CartoCSS style read from an asset package: the asset "<styleName>.mss". The style's parameters are its
 * variable declarations ("@name: value;"), and its background is the Map block's background-color.
 */
public class CompiledStyleSet {
    private static final Pattern PARAMETER = Pattern.compile("^\\s*@([A-Za-z0-9_]+)\\s*:\\s*(.*?)\\s*;", Pattern.MULTILINE);
    private static final Pattern BACKGROUND = Pattern.compile("Map\\s*\\{[^}]*background-color\\s*:\\s*#([0-9a-fA-F]{6})");

    private final String styleName;
    private final String styleText;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public CompiledStyleSet(ZippedAssetPackage assetPackage, String styleName) {
        byte[] style = assetPackage.loadAsset(styleName + ".mss");
        if (style == null) {
            throw new IllegalArgumentException("style " + styleName + " not found in asset package");
        }
        this.styleName = styleName;
        this.styleText = new String(style, StandardCharsets.UTF_8);
        Matcher matcher = PARAMETER.matcher(styleText);
        while (matcher.find()) {
            String value = matcher.group(2);
            if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            parameters.put(matcher.group(1), value);
        }
    }

    /** The declared parameters with their default values. */
    public Map<String, String> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }

    /** The background colour as 0xAARRGGBB, or 0 when the style sets none. */
    public int getBackgroundColor() {
        Matcher matcher = BACKGROUND.matcher(styleText);
        return matcher.find() ? 0xFF000000 | Integer.parseInt(matcher.group(1), 16) : 0;
    }
}
