/*
 * Wraps a SearchSuggest so Android can write it to a Parcel and rebuild it later. write and read
 * keep the same order: an identity int, then for each of types, names and groups a count (-1 for
 * null) followed by that many strings. An IdentityCollection shared across one write or one read
 * lets an instance that was already seen be sent as just its identity key. read registers the new
 * object before filling its fields so that a loop back to it can be detected.
 */
package com.calnerix.fieldnet.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchSuggest$$Parcelable
    implements Parcelable, ParcelWrapper<SearchSuggest>
{

  private SearchSuggest searchSuggest$$0;

  public static final Parcelable.Creator<SearchSuggest$$Parcelable> CREATOR = new Creator<SearchSuggest$$Parcelable>() {

    public SearchSuggest$$Parcelable createFromParcel(Parcel parcel$$1) {
      // Each unparcel starts with a fresh IdentityCollection, so identity keys only match within
      // this one parcel.
      return new SearchSuggest$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    public SearchSuggest$$Parcelable[] newArray(int size) {
      return new SearchSuggest$$Parcelable[size];
    }

  }
  ;

  public SearchSuggest$$Parcelable(SearchSuggest searchSuggest$$2) {
    searchSuggest$$0 = searchSuggest$$2;
  }

  public void writeToParcel(Parcel parcel$$2, int flags) {
    write(searchSuggest$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(SearchSuggest searchSuggest$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap) {
    // getKey returns -1 when this instance has not yet been written with this map; otherwise only
    // its key is written and the fields are skipped, because read will find the object already in
    // its map.
    int identity = identityMap.getKey(searchSuggest$$3);
    if (identity != -1) {
      parcel$$3 .writeInt(identity);
    } else {
      // put assigns a new key, which is written ahead of the fields so read sees it first.
      parcel$$3 .writeInt(identityMap.put(searchSuggest$$3));
      if (searchSuggest$$3.types == null) {
        // -1 marks a null list so read can restore null rather than an empty list; an empty list
        // writes 0 and no strings.
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(searchSuggest$$3.types.size());
        for (String string : searchSuggest$$3.types) {
          parcel$$3 .writeString(string);
        }
      }
      if (searchSuggest$$3.names == null) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(searchSuggest$$3.names.size());
        for (String string$$1 : searchSuggest$$3.names) {
          parcel$$3 .writeString(string$$1);
        }
      }
      if (searchSuggest$$3.groups == null) {
        parcel$$3 .writeInt(-1);
      } else {
        parcel$$3 .writeInt(searchSuggest$$3.groups.size());
        for (String string$$2 : searchSuggest$$3.groups) {
          parcel$$3 .writeString(string$$2);
        }
      }
    }
  }

  public int describeContents() {
    return  0;
  }

  public SearchSuggest getParcel() {
    return searchSuggest$$0;
  }

  /**
   * Reads the fields in the exact order write emits them, so changing one side alone breaks the
   * format.
   */
  public static SearchSuggest read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4 .readInt();
    if (identityMap$$1 .containsKey(identity$$1)) {
      // A reserved key means the object for that identity is still being built further up this
      // read, so it cannot be returned.
      if (identityMap$$1 .isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return ((SearchSuggest) identityMap$$1 .get(identity$$1));
      }
    } else {
      // The new object is registered under a reserved key before any of its fields are read.
      int key = identityMap$$1 .reserve();
      SearchSuggest searchSuggest$$4 = new SearchSuggest();
      identityMap$$1 .put(key, searchSuggest$$4);
      List<String> list$$1;
      int count = parcel$$4 .readInt();
      // Any negative count, as written for a null list, yields null; a count of 2 reads two
      // strings into a list sized 2.
      if (count < 0) {
        list$$1 = null;
      } else {
        list$$1 = new ArrayList<String>(count);
        for (int i = 0; (i)<(count); (i)++) {
          list$$1 .add(parcel$$4 .readString());
        }
      }
      searchSuggest$$4.types = list$$1;
      List<String> list$$2;
      int count$$1 = parcel$$4 .readInt();
      if (count$$1 < 0) {
        list$$2 = null;
      } else {
        list$$2 = new ArrayList<String>(count$$1);
        for (int i$$1 = 0; (i$$1)<(count$$1); (i$$1)++) {
          list$$2 .add(parcel$$4 .readString());
        }
      }
      searchSuggest$$4.names = list$$2;
      List<String> list$$3;
      int count$$2 = parcel$$4 .readInt();
      if (count$$2 < 0) {
        list$$3 = null;
      } else {
        list$$3 = new ArrayList<String>(count$$2);
        for (int i$$2 = 0; (i$$2)<(count$$2); (i$$2)++) {
          list$$3 .add(parcel$$4 .readString());
        }
      }
      searchSuggest$$4.groups = list$$3;
      // Stores the object under the identity read from the parcel, so later references to that
      // identity in the same read return this instance.
      identityMap$$1 .put(identity$$1, searchSuggest$$4);
      return searchSuggest$$4;
    }
  }

}
