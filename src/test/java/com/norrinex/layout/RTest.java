/*
 * Checks generated resource constants by reflection. The first test reads each int field of every
 * nested class except styleable, and requires a top byte of 0x7f, one type byte shared within a
 * class, a type byte no other class uses, and no repeated ID within a class. The second test
 * checks each styleable int array against the int index fields named after it.
 */
package com.norrinex.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void resourceIdsHaveAppPackageOneTypeByteEachAndNoDuplicates() throws Exception {
        Map<Integer, String> classByType = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable's int fields are indexes into its arrays, not resource IDs.
            if (type == R.styleable.class) continue;
            Integer typeByte = null;
            Set<Integer> ids = new HashSet<>();
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class) continue;
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // The unsigned shift keeps only the top byte, so 0x7f030002 gives 0x7f; a signed
                // shift would sign-extend IDs whose high bit is set.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // For 0x7f030002 this yields 0x03, because the mask drops the package byte left
                // after the shift.
                int fieldType = (id >>> 16) & 0xff;
                if (typeByte == null) typeByte = fieldType;
                assertEquals(name + " type byte", (int) typeByte, fieldType);
                assertTrue(name + " shares its ID", ids.add(id));
            }
            // A class with no int fields has no type byte, so it is skipped and not recorded in
            // classByType.
            if (typeByte == null) continue;
            String other = classByType.put(typeByte, type.getSimpleName());
            assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
        }
    }

    @Test
    public void styleableArraysAreSortedAndIndexesCoverEachPlaceOnce() throws Exception {
        Field[] fields = R.styleable.class.getDeclaredFields();
        for (Field array : fields) {
            if (array.getType() != int[].class) continue;
            int[] attrs = (int[]) array.get(null);
            // Strict less-than fails on a repeated attribute as well as on a descending pair.
            for (int i = 1; i < attrs.length; i++) {
                assertTrue(array.getName() + " not sorted at " + i, attrs[i - 1] < attrs[i]);
            }
            boolean[] covered = new boolean[attrs.length];
            for (Field index : fields) {
                // Index fields are matched by name prefix, so ProgressBar_android_max counts as an
                // index into ProgressBar.
                if (index.getType() != int.class || !index.getName().startsWith(array.getName() + "_")) continue;
                int place = index.getInt(null);
                assertTrue(index.getName() + " outside " + array.getName(), place >= 0 && place < attrs.length);
                assertFalse(index.getName() + " repeats place " + place, covered[place]);
                covered[place] = true;
            }
            for (int i = 0; i < covered.length; i++) {
                assertTrue(array.getName() + " place " + i + " has no index", covered[i]);
            }
        }
    }
}
