package com.calvitia.stubs.server;

// Stand-in for the images of the venue file server (logos, covers, icons, campaign images): a
// small PNG of one solid colour, which differs from one image id to the next.

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class PlaceholderImage {

    private static final int SIZE = 16;

    static byte[] png(String imageId) throws IOException {
        final int hash = imageId.hashCode();
        final int rgb = 0xFF000000 | (0x40 + ((hash >>> 16) & 0x7F)) << 16 | (0x40 + ((hash >>> 8) & 0x7F)) << 8 | (0x40 + (hash & 0x7F));
        final BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < SIZE; x++) {
            for (int y = 0; y < SIZE; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
