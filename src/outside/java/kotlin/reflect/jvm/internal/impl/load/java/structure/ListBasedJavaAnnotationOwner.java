/*
 * Default body of findAnnotation for annotation owners backed by a list. It walks getAnnotations
 * in order and returns the first annotation whose class id, taken as a single fully qualified
 * name, equals fqName. It returns null when nothing matches or the list is empty.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure;

import com.ixvonix.lib.KotlinIntrinsics;

import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ListBasedJavaAnnotationOwner extends JavaAnnotationOwner {

    final class DefaultImpls {
        @Nullable
        public static JavaAnnotation findAnnotation(@NotNull ListBasedJavaAnnotationOwner listBasedJavaAnnotationOwner, @NotNull FqName fqName) {
            KotlinIntrinsics.checkNotNullParameter(fqName, "fqName");
            Iterator<JavaAnnotation> it = listBasedJavaAnnotationOwner.getAnnotations().iterator();
            while (true) {
                if (it.hasNext()) {
                    JavaAnnotation next = it.next();
                    ClassId classId = next.getClassId();
                    // A null class id becomes null here instead of being dereferenced. When
                    // several annotations share the name, the earliest in the list is returned.
                    if (KotlinIntrinsics.areEqual(classId != null ? classId.asSingleFqName() : null, fqName)) {
                        return next;
                    }
                } else {
                    return null;
                }
            }
        }
    }
}
