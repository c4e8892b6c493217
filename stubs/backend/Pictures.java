// Stand-in for the app's backend: picture work of the stand-in server (no real face recognition).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;

import javax.imageio.ImageIO;

/**
 * Decoding, a plain face analysis computed from the pixels (skin-toned area, brightness,
 * contrast, symmetry), the hair-region blend used for style and colour results, and solid-colour
 * placeholder PNGs.
 */
final class Pictures {

    /** Forehead points 68 to 80 in order along the forehead arc, left to right; 69 is the top. */
    private static final int[] FOREHEAD = {68, 77, 70, 72, 74, 78, 69, 71, 73, 76, 79, 75, 80};

    private static final String[] SHAPES = {"圆脸", "方脸", "鹅蛋脸", "长脸"};
    private static final String[] SHAPE_ADVICE = {
            "脸部线条圆润，适合增加头顶高度、两侧收紧的发型，拉长脸部比例。",
            "下颌线条分明，适合带有弧度的卷发或侧分，柔和脸部轮廓。",
            "脸型比例匀称，大部分发型都能驾驭，可以大胆尝试。",
            "脸部偏长，适合带刘海或两侧蓬松的发型，缩短视觉长度。"};

    private Pictures() {
    }

    /** The decoded picture, or null when ImageIO cannot read the bytes. */
    static BufferedImage decode(byte[] data) {
        try {
            return data == null || data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static String mime(byte[] data) {
        return data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "image/png" : "image/jpeg";
    }

    static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] solidPng(int rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return encode(img, "png");
    }

    /** Parses "#RRGGBB", "RRGGBB" or "#AARRGGBB"; -1 when it is none of these. */
    static int parseColour(String s) {
        String hex = s == null ? "" : s.replaceFirst("^#", "");
        return hex.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}") ? (int) (Long.parseLong(hex, 16) & 0xffffff) : -1;
    }

    static int luma(int rgb) {
        return (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    private static int step(BufferedImage img) {
        return Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 200);
    }

    /** Mean brightness (0 to 255) over the sampled area x0..x1, y0..y1, clamped to the picture. */
    static double meanLuma(BufferedImage img, int x0, int y0, int x1, int y1) {
        return stats(img, x0, y0, x1, y1, 256)[0];
    }

    /** {mean brightness, standard deviation, share of samples darker than dark}. */
    private static double[] stats(BufferedImage img, int x0, int y0, int x1, int y1, int dark) {
        int st = step(img);
        x0 = Math.max(0, x0);
        y0 = Math.max(0, y0);
        x1 = Math.min(img.getWidth(), x1);
        y1 = Math.min(img.getHeight(), y1);
        double sum = 0;
        double sq = 0;
        int n = 0;
        int darkCount = 0;
        for (int y = y0; y < y1; y += st) {
            for (int x = x0; x < x1; x += st) {
                int l = luma(img.getRGB(x, y));
                sum += l;
                sq += l * l;
                n++;
                darkCount += l < dark ? 1 : 0;
            }
        }
        if (n == 0) {
            return new double[]{0, 0, 0};
        }
        double mean = sum / n;
        return new double[]{mean, Math.sqrt(Math.max(0, sq / n - mean * mean)), darkCount / (double) n};
    }

    /**
     * Face box {x, y, width, height}: the 5th to 95th percentile extent of skin-toned samples
     * (YCbCr rule), or a centred box when too few samples look like skin.
     */
    static int[] faceBox(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int st = step(img);
        int[] xs = new int[(w / st + 1) * (h / st + 1)];
        int[] ys = new int[xs.length];
        int n = 0;
        for (int y = 0; y < h; y += st) {
            for (int x = 0; x < w; x += st) {
                int p = img.getRGB(x, y);
                int r = (p >> 16) & 0xff;
                int g = (p >> 8) & 0xff;
                int b = p & 0xff;
                double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
                double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
                if (cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173 && luma(p) > 40) {
                    xs[n] = x;
                    ys[n++] = y;
                }
            }
        }
        if (n <= xs.length / 50 || n <= 20) {
            int bw = Math.max(8, Math.min(w, h) / 2);
            int bh = Math.min(h, bw * 13 / 10);
            return new int[]{(w - bw) / 2, Math.max(0, (h - bh) / 2 - h / 20), bw, bh};
        }
        xs = Arrays.copyOf(xs, n);
        ys = Arrays.copyOf(ys, n);
        Arrays.sort(xs);
        Arrays.sort(ys);
        int bx = xs[n * 5 / 100];
        int by = ys[n * 5 / 100];
        int bw = Math.max(8, xs[n * 95 / 100] - bx);
        // A face is taller than wide; skin of the neck or shoulders must not stretch it further.
        int bh = Math.max(bw * 11 / 10, Math.min(bw * 3 / 2, ys[n * 95 / 100] - by));
        return new int[]{bx, by, Math.min(bw, w - bx), Math.min(bh, h - by)};
    }

    /**
     * 81 points on the face box: 0-16 jaw, 17-26 brows, 27-35 nose, 36-47 eyes, 48-67 mouth and
     * 68-80 along the forehead with 69 at the hairline.
     */
    static JsonArray landmarks(int[] box) {
        double[][] p = new double[81][];
        for (int i = 0; i <= 16; i++) {
            double t = Math.PI * (1 - i / 16.0);
            p[i] = new double[]{0.5 + 0.5 * Math.cos(t), 0.38 + 0.62 * Math.sin(t)};
        }
        for (int i = 0; i < 5; i++) {
            double arc = 0.03 * Math.sin(Math.PI * i / 4);
            p[17 + i] = new double[]{0.18 + 0.065 * i, 0.33 - arc};
            p[22 + i] = new double[]{0.56 + 0.065 * i, 0.33 - arc};
        }
        for (int i = 0; i < 4; i++) {
            p[27 + i] = new double[]{0.5, 0.40 + 0.06 * i};
        }
        for (int i = 0; i < 5; i++) {
            p[31 + i] = new double[]{0.40 + 0.05 * i, i == 2 ? 0.64 : 0.62};
        }
        double[][] eye = {{-0.08, 0}, {-0.03, -0.02}, {0.03, -0.02}, {0.08, 0}, {0.03, 0.02}, {-0.03, 0.02}};
        for (int i = 0; i < 6; i++) {
            p[36 + i] = new double[]{0.32 + eye[i][0], 0.42 + eye[i][1]};
            p[42 + i] = new double[]{0.68 + eye[i][0], 0.42 + eye[i][1]};
        }
        for (int k = 0; k < 12; k++) {
            p[48 + k] = lip(k < 7 ? Math.PI * (1 - k / 6.0) : Math.PI * (k - 6) / 6.0, k < 7 ? -1 : 1, 0.18, 0.05);
        }
        for (int k = 0; k < 8; k++) {
            p[60 + k] = lip(k < 5 ? Math.PI * (1 - k / 4.0) : Math.PI * (k - 4) / 4.0, k < 5 ? -1 : 1, 0.12, 0.02);
        }
        for (int i = 0; i < FOREHEAD.length; i++) {
            double t = Math.PI * (1 - i / 12.0);
            p[FOREHEAD[i]] = new double[]{0.5 + 0.5 * Math.cos(t), 0.38 - 0.38 * Math.sin(t)};
        }
        JsonArray out = new JsonArray();
        for (double[] q : p) {
            JsonArray xy = new JsonArray();
            xy.add((int) Math.round(box[0] + q[0] * box[2]));
            xy.add((int) Math.round(box[1] + q[1] * box[3]));
            out.add(xy);
        }
        return out;
    }

    private static double[] lip(double t, int side, double rx, double ry) {
        return new double[]{0.5 + rx * Math.cos(t), 0.78 + side * ry * Math.sin(t)};
    }

    /**
     * The analysis of one photo: sex, age, face location, landmarks and the face, hairline and
     * wuguan texts, all derived from the face box and the pixels in and around it.
     */
    static JsonObject analyse(BufferedImage img, int[] box) {
        int x = box[0];
        int y = box[1];
        int w = box[2];
        int h = box[3];
        double[] face = stats(img, x, y, x + w, y + h, 60);
        double[] above = stats(img, x, y - h / 4, x + w, y, 70);
        double[] sides = stats(img, x - w / 3, y + h / 2, x, y + h + h / 3, 70);
        double[] sidesR = stats(img, x + w, y + h / 2, x + w + w / 3, y + h + h / 3, 70);
        double left = meanLuma(img, x, y, x + w / 2, y + h);
        double right = meanLuma(img, x + w / 2, y, x + w, y + h);
        double ratio = h / (double) w;
        double symmetry = Math.max(0, 1 - Math.abs(left - right) / 64);
        double longHair = (sides[2] + sidesR[2]) / 2;

        JsonObject res = new JsonObject();
        res.addProperty("sex", longHair > 0.35 ? 2 : 1);
        res.addProperty("age", (int) Math.max(16, Math.min(60, 18 + face[1] * 0.6)));
        JsonArray location = new JsonArray();
        for (int v : box) {
            location.add(v);
        }
        res.add("location", location);
        res.add("landmarks", landmarks(box));

        int s = ratio < 1.1 ? 0 : ratio < 1.25 ? 1 : ratio < 1.45 ? 2 : 3;
        String shape = SHAPES[s];
        res.add("face", content("脸型：" + shape, SHAPE_ADVICE[s]));

        boolean fullHairline = face[0] - above[0] > 40 || above[2] > 0.5;
        JsonObject hairline = content("发际线：" + (fullHairline ? "饱满" : "偏高"), fullHairline
                ? "发际线整齐饱满，露额头或中分都很合适。"
                : "发际线略高，建议选择带刘海或蓬松的发型修饰额头。");
        hairline.addProperty("hairline", fullHairline ? "饱满" : "偏高");
        res.add("hairline", hairline);

        JsonObject wuguan = content("五官", "五官" + (symmetry > 0.8 ? "端正，比例协调" : "立体，富有个性")
                + "，亮度" + (int) face[0] + "，对比度" + (int) face[1] + "。");
        wuguan.addProperty("face_shape", shape);
        wuguan.addProperty("hairline", hairline.get("hairline").getAsString());
        wuguan.addProperty("beauty", String.valueOf((int) (60 + 38 * symmetry)));
        wuguan.addProperty("cheek_shape", pick(ratio, 1.2, 1.4, "颧骨饱满", "颧骨适中", "颧骨平缓"));
        wuguan.addProperty("jaw_shape", pick(ratio, 1.15, 1.35, "圆下巴", "方下巴", "尖下巴"));
        wuguan.addProperty("eye_shape", pick(face[1], 30, 50, "杏眼", "桃花眼", "丹凤眼"));
        wuguan.addProperty("eye_distance", pick(w / (double) img.getWidth(), 0.3, 0.5, "眼距偏宽", "眼距标准", "眼距偏窄"));
        wuguan.addProperty("eyebrow_shape", pick(above[0], 80, 150, "剑眉", "柳叶眉", "平眉"));
        wuguan.addProperty("eyebrow_concentration", pick(above[2], 0.2, 0.5, "眉毛稀疏", "眉毛适中", "眉毛浓密"));
        wuguan.addProperty("eyebrow_concentration_distribution", symmetry > 0.8 ? "分布均匀" : "眉头较浓");
        wuguan.addProperty("eyebrow_distance", pick(ratio, 1.2, 1.4, "眉距偏宽", "眉距标准", "眉距偏窄"));
        wuguan.addProperty("lip_peak", face[0] > 128 ? "唇峰明显" : "唇峰平缓");
        wuguan.addProperty("mouth_thickness", pick(face[1], 25, 45, "薄唇", "标准唇", "厚唇"));
        wuguan.addProperty("nose_shape", pick(symmetry, 0.6, 0.85, "宽鼻", "标准鼻", "挺鼻"));
        res.add("wuguan", wuguan);
        return res;
    }

    private static JsonObject content(String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("content", text);
        return o;
    }

    private static String pick(double v, double a, double b, String low, String mid, String high) {
        return v < a ? low : v < b ? mid : high;
    }

    /**
     * Blends colour into the hair area around the face box (an ellipse around the head minus the
     * face ellipse), keeping the photo's shading, and returns a new RGB picture.
     */
    static BufferedImage blendHair(BufferedImage src, int[] box, int rgb, double strength) {
        int w = src.getWidth();
        int h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(src, 0, 0, null);
        g.dispose();
        double cx = box[0] + box[2] / 2.0;
        double cy = box[1] + box[3] / 2.0;
        double fx = box[2] * 0.55;
        double fy = box[3] * 0.55;
        double hx = box[2] * 0.85;
        double hy = box[3] * 0.95;
        double hcy = cy - box[3] * 0.15;
        int tr = (rgb >> 16) & 0xff;
        int tg = (rgb >> 8) & 0xff;
        int tb = rgb & 0xff;
        for (int y = Math.max(0, (int) (hcy - hy)); y < Math.min(h, (int) (hcy + hy) + 1); y++) {
            for (int x = Math.max(0, (int) (cx - hx)); x < Math.min(w, (int) (cx + hx) + 1); x++) {
                double dh = sq((x - cx) / hx) + sq((y - hcy) / hy);
                double df = sq((x - cx) / fx) + sq((y - cy) / fy);
                if (dh >= 1 || df <= 1) {
                    continue;
                }
                double a = strength * Math.min(1, (1 - dh) * 4) * Math.min(1, (df - 1) * 4);
                int p = out.getRGB(x, y);
                double shade = Math.min(1.6, 0.35 + luma(p) / 160.0);
                int r = mix((p >> 16) & 0xff, tr * shade, a);
                int gg = mix((p >> 8) & 0xff, tg * shade, a);
                int b = mix(p & 0xff, tb * shade, a);
                out.setRGB(x, y, (r << 16) | (gg << 8) | b);
            }
        }
        return out;
    }

    private static double sq(double v) {
        return v * v;
    }

    private static int mix(int from, double to, double a) {
        return (int) Math.max(0, Math.min(255, from * (1 - a) + Math.min(255, to) * a));
    }
}
