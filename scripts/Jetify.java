import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What an Android build's Jetifier does for a library published against the old support library
 * (SmartRefreshLayout 2's kernel): points the class files under the given folder at the AndroidX
 * classes. Only the names in each class's constant pool change. Usage: java Jetify.java FOLDER
 */
public class Jetify {
    private static final String[][] NAMES = {
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            classes = files.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : classes) {
            byte[] bytes = Files.readAllBytes(file);
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(bytes));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(buffer);
            out.writeLong(in.readLong()); // magic and version
            int count = in.readUnsignedShort();
            out.writeShort(count);
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                out.writeByte(tag);
                if (tag == 1) {
                    byte[] text = new byte[in.readUnsignedShort()];
                    in.readFully(text);
                    String name = new String(text, StandardCharsets.ISO_8859_1);
                    for (String[] pair : NAMES) {
                        name = name.replace(pair[0], pair[1]);
                    }
                    out.writeShort(name.length());
                    out.write(name.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    int size = tag == 5 || tag == 6 ? 8 : tag == 3 || tag == 4 || tag == 9 || tag == 10 || tag == 11
                            || tag == 12 || tag == 17 || tag == 18 ? 4 : tag == 15 ? 3 : 2;
                    byte[] rest = new byte[size];
                    in.readFully(rest);
                    out.write(rest);
                    if (tag == 5 || tag == 6) {
                        i++;
                    }
                }
            }
            in.transferTo(out);
            Files.write(file, buffer.toByteArray());
        }
    }
}
