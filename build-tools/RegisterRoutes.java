// Build step in place of ARouter's Gradle register plugin: adds register("...") calls for the generated
// route classes to LogisticsCenter.loadRouterMap(), so that ARouter finds the routes without scanning dex files.
// Run as: java -cp asm.jar build-tools/RegisterRoutes.java <classes dir>
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RegisterRoutes {
    /**
     * An internal name with slashes. It serves both as the path of the class file and as the owner
     * of the inserted register call.
     */
    private static final String CENTER = "com/alibaba/android/arouter/core/LogisticsCenter";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    public static void main(String[] args) throws Exception {
        File classes = new File(args[0]);
        List<String> names = new ArrayList<>();
        // listFiles returns null when the routes directory is missing, so names stays empty and
        // the method is still rewritten, with no calls added.
        File[] files = new File(classes, ROUTES).listFiles();
        if (files != null) {
            for (File f : files) {
                String n = f.getName();
                if (n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                        || n.startsWith("ARouter$$Interceptors$$")) {
                    // Removes the six characters of ".class" and turns slashes into dots, so
                    // ROUTES plus "ARouter$$Root$$x.class" becomes
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$x.
                    names.add((ROUTES + "/" + n.substring(0, n.length() - 6)).replace('/', '.'));
                }
            }
        }
        File center = new File(classes, CENTER + ".class");
        ClassReader reader = new ClassReader(Files.readAllBytes(center.toPath()));
        // With flags 0, maxs and frames are not recomputed; visitMaxs below raises the stack size
        // itself.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override
                    public void visitInsn(int opcode) {
                        // The calls are inserted before every RETURN, so each exit path of
                        // loadRouterMap registers all names.
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, CENTER, "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }

                    @Override
                    public void visitMaxs(int maxStack, int maxLocals) {
                        // Each LDC pushes one string, which register pops at once, so a depth of 1
                        // is enough for the inserted code.
                        super.visitMaxs(Math.max(maxStack, 1), maxLocals);
                    }
                };
            }
        }, 0);
        // The file is overwritten in place; running the step again on the same output inserts the
        // calls a second time.
        Files.write(center.toPath(), writer.toByteArray());
        System.out.println("Registered routes in " + CENTER + ": " + names);
    }
}
