/*
 * Picks the converter whose supported type best fits a requested class and remembers the choice
 * per class. The converter array is treated as immutable: addConverter, removeConverter and
 * removeAt return a new ConverterSet, or this one when nothing changes, and report any displaced
 * converter through an optional one-slot array. getConverter probes a copy-on-write
 * open-addressing cache and falls back to selectSlow, which narrows a scratch set first to
 * compatible types and then to the most specific one.
 */
package unnamed;

class ConverterSet {
   /**
    * Never written after construction; every change builds a new array for a new set.
    */
   private final SupportedTypeProvider[] converters;
   /**
    * Open-addressing table keyed by requested class; its length stays a power of two (16, then
    * doubled) and at least one slot always stays empty, so a probe always stops.
    */
   private ConverterSet.Entry[] cache;

   ConverterSet(SupportedTypeProvider[] converters) {
      this.converters = converters;
      this.cache = new ConverterSet.Entry[16];
   }

   /**
    * Works on a shrinking scratch set and leaves the caller's set untouched. Example: for Integer
    * with converters for Object, Number and String, the first pass drops String and the second
    * drops Object as more general than Number, so Number's converter is returned.
    */
   private static SupportedTypeProvider selectSlow(ConverterSet set, Class<?> type) {
      SupportedTypeProvider[] converters = set.converters;
      int length = converters.length;
      int index = length;

      // Drop every converter whose supported type cannot handle the requested type
      while (--index >= 0) {
         SupportedTypeProvider converter = converters[index];
         Class supportedType = converter.getSupportedType();
         if (supportedType == type) {
            return converter;
         }

         // A converter is kept only when its type is non-null and is a supertype of the request;
         // with a null request every non-null type is kept.
         if (supportedType != null && (type == null || supportedType.isAssignableFrom(type))) {
            continue;
         }

         // Removing at the current index only shifts later entries, so the downward scan still
         // reaches every earlier one.
         set = set.removeAt(index, (SupportedTypeProvider[])null);
         converters = set.converters;
         length = converters.length;
      }

      // A null request gets here only when no converter has a null type, and is answered with
      // null.
      if (type == null || length == 0) {
         return null;
      }

      if (length == 1) {
         return converters[0];
      }

      // Drop converters that are more general than another remaining one
      int count = length;
      index = length;
      while (--index >= 0) {
         SupportedTypeProvider candidate = converters[index];
         Class supportedType = candidate.getSupportedType();
         int newCount = count;
         int other = count;
         while (--other >= 0) {
            // A converter whose type is a supertype of the candidate's is less specific, so it is
            // dropped.
            if (converters[other] != candidate && converters[other].getSupportedType().isAssignableFrom(supportedType)) {
               set = set.removeAt(other, (SupportedTypeProvider[])null);
               converters = set.converters;
               newCount = converters.length;
               // The array has changed, so the outer scan restarts from the new last index.
               index = newCount - 1;
            }
         }

         count = newCount;
      }

      if (count == 1) {
         return converters[0];
      }

      StringBuilder builder = new StringBuilder();
      builder.append("Unable to find best converter for type \"");
      builder.append(type.getName());
      builder.append("\" from remaining set: ");

      for (int i = 0; i < count; ++i) {
         SupportedTypeProvider converter = converters[i];
         Class supportedType = converter.getSupportedType();
         builder.append(converter.getClass().getName());
         builder.append('[');
         String typeName;
         if (supportedType == null) {
            typeName = null;
         } else {
            typeName = supportedType.getName();
         }

         builder.append(typeName);
         builder.append("], ");
      }

      // Two or more unrelated types remain; the exception leaves the cache untouched for this
      // class.
      throw new IllegalStateException(builder.toString());
   }

   /**
    * An equal converter means no change and returns this; one with the same supported type is
    * swapped in at that position and the old one reported through removed[0]; otherwise it is
    * appended. removed may be null.
    */
   ConverterSet addConverter(SupportedTypeProvider converter, SupportedTypeProvider[] removed) {
      SupportedTypeProvider[] current = this.converters;
      int length = current.length;

      for (int i = 0; i < length; ++i) {
         SupportedTypeProvider existing = current[i];
         if (converter.equals(existing)) {
            if (removed != null) {
               removed[0] = null;
            }

            return this;
         }

         if (converter.getSupportedType() == existing.getSupportedType()) {
            SupportedTypeProvider[] replaced = new SupportedTypeProvider[length];

            for (int j = 0; j < length; ++j) {
               if (j != i) {
                  replaced[j] = current[j];
               } else {
                  replaced[j] = converter;
               }
            }

            if (removed != null) {
               removed[0] = existing;
            }

            return new ConverterSet(replaced);
         }
      }

      SupportedTypeProvider[] appended = new SupportedTypeProvider[length + 1];
      System.arraycopy(current, 0, appended, 0, length);
      appended[length] = converter;
      if (removed != null) {
         removed[0] = null;
      }

      return new ConverterSet(appended);
   }

   /**
    * target must hold at least size() elements or arraycopy throws.
    */
   void copyConvertersTo(SupportedTypeProvider[] target) {
      SupportedTypeProvider[] current = this.converters;
      System.arraycopy(current, 0, target, 0, current.length);
   }

   /**
    * Builds a new set without the entry at index, keeping the order of the rest; removed[0]
    * receives that entry when removed is non-null.
    */
   ConverterSet removeAt(int index, SupportedTypeProvider[] removed) {
      SupportedTypeProvider[] current = this.converters;
      int length = current.length;
      if (index >= length) {
         throw new IndexOutOfBoundsException();
      } else {
         if (removed != null) {
            removed[0] = current[index];
         }

         SupportedTypeProvider[] remaining = new SupportedTypeProvider[length - 1];
         int target = 0;

         for (int i = 0; i < length; ++i) {
            if (i != index) {
               remaining[target] = current[i];
               ++target;
            }
         }

         return new ConverterSet(remaining);
      }
   }

   /**
    * Removes the first entry equal to converter; when none matches, returns this and clears
    * removed[0].
    */
   ConverterSet removeConverter(SupportedTypeProvider converter, SupportedTypeProvider[] removed) {
      SupportedTypeProvider[] current = this.converters;
      int length = current.length;

      for (int i = 0; i < length; ++i) {
         if (converter.equals(current[i])) {
            return this.removeAt(i, removed);
         }
      }

      if (removed != null) {
         removed[0] = null;
      }

      return this;
   }

   /**
    * May return null, and a null answer is cached like any other. Example: with 16 slots, a class
    * whose hashCode is 37 starts probing at 37 & 15 = 5.
    */
   SupportedTypeProvider getConverter(Class<?> type) throws IllegalStateException {
      ConverterSet.Entry[] entries = this.cache;
      int length = entries.length;
      // Open addressing: start at the hash slot (slot 0 for null) and wrap around
      int index = type == null ? 0 : type.hashCode() & length - 1;

      while (true) {
         ConverterSet.Entry entry = entries[index];
         if (entry == null) {
            break;
         }

         if (entry.type == type) {
            return entry.converter;
         }

         if (++index >= length) {
            index = 0;
         }
      }

      SupportedTypeProvider converter = selectSlow(this, type);
      ConverterSet.Entry newEntry = new ConverterSet.Entry(type, converter);
      // Writes go to a clone published by a single field assignment, so a reader still holding the
      // old table never sees a half-made update; index is the empty slot where the probe stopped.
      ConverterSet.Entry[] copy = (ConverterSet.Entry[])entries.clone();
      copy[index] = newEntry;

      // Any empty slot left means the table does not need to grow.
      for (int i = 0; i < length; ++i) {
         if (copy[i] == null) {
            this.cache = copy;
            return converter;
         }
      }

      // Table is full: double it and rehash every entry
      int newLength = length << 1;
      ConverterSet.Entry[] grown = new ConverterSet.Entry[newLength];

      // Every slot is full at this point, so each entry is non-null; entries are reinserted at
      // their hash in the doubled table with the same linear probing.
      for (int i = 0; i < length; ++i) {
         ConverterSet.Entry entry = copy[i];
         Class<?> entryType = entry.type;
         int slot = entryType == null ? 0 : entryType.hashCode() & newLength - 1;

         while (grown[slot] != null) {
            if (++slot >= newLength) {
               slot = 0;
            }
         }

         grown[slot] = entry;
      }

      this.cache = grown;
      return converter;
   }

   int size() {
      return this.converters.length;
   }

   /**
    * Cache slot pairing a requested class, possibly null, with its chosen converter, possibly
    * null.
    */
   static class Entry {
      final SupportedTypeProvider converter;
      final Class<?> type;

      Entry(Class<?> type, SupportedTypeProvider converter) {
         this.type = type;
         this.converter = converter;
      }
   }
}
