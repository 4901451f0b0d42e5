/*
 * Wraps an Account so it can travel in an Android Parcel, and holds the static write and read
 * routines that set out its fields. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it down to write or read. Those routines record each instance under
 * an integer key, so a repeated reference is sent as just its key. read must take values in
 * exactly the order write emits them: identity key, accountRoleId marker and value, name, id.
 */
package com.calnerix.fieldnet.data.model.account;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Account$$Parcelable
    implements Parcelable, ParcelWrapper<com.calnerix.fieldnet.data.model.account.Account>
{

    private com.calnerix.fieldnet.data.model.account.Account account$$0;
    public final static Creator<Account$$Parcelable> CREATOR = new Creator<Account$$Parcelable>() {


        public Account$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new Account$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        public Account$$Parcelable[] newArray(int size) {
            return new Account$$Parcelable[size] ;
        }

    }
    ;

    public Account$$Parcelable(com.calnerix.fieldnet.data.model.account.Account account$$2) {
        super();
        this.account$$0 = account$$2;
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A fresh IdentityCollection per top-level write means back-references only ever point within
     * this one parcel.
     */
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(account$$0, parcel$$1, flags, new IdentityCollection());
    }

    public static void write(com.calnerix.fieldnet.data.model.account.Account account$$1, Parcel parcel$$2, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this pass; any other value is written
        // alone as a back-reference and no fields follow.
        int identity$$0 = identityMap$$0 .getKey(account$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            parcel$$2 .writeInt(identityMap$$0 .put(account$$1));
            // The nullable Integer goes out as a marker int, -1 for null, or 1 followed by the
            // value: a role id of 3 writes 1 then 3, and null writes just -1.
            if (account$$1 .accountRoleId == null) {
                parcel$$2 .writeInt(-1);
            } else {
                parcel$$2 .writeInt(1);
                parcel$$2 .writeInt(account$$1 .accountRoleId);
            }
            parcel$$2 .writeString(account$$1 .name);
            parcel$$2 .writeInt(account$$1 .id);
        }
    }

    @Override
    public com.calnerix.fieldnet.data.model.account.Account getParcel() {
        return account$$0;
    }

    public static com.calnerix.fieldnet.data.model.account.Account read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        // A known key means a back-reference: a key flagged as reserved aborts the read, and
        // otherwise the earlier instance is returned so shared references stay shared.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.calnerix.fieldnet.data.model.account.Account) identityMap$$1 .get(identity$$1));
        } else {
            // The empty instance is registered under a reserved key before any field is read, so
            // nested reads in the same pass can see the slot.
            int reserved$$0 = identityMap$$1 .reserve();
            com.calnerix.fieldnet.data.model.account.Account account$$0 = new com.calnerix.fieldnet.data.model.account.Account();
            identityMap$$1 .put(reserved$$0, account$$0);
            Integer accountRoleId$$0;
            // Any negative marker means null; otherwise the next int is the value.
            if (parcel$$3 .readInt()<0) {
                accountRoleId$$0 = null;
            } else {
                accountRoleId$$0 = parcel$$3 .readInt();
            }
            account$$0 .accountRoleId = accountRoleId$$0;
            account$$0 .name = parcel$$3 .readString();
            account$$0 .id = parcel$$3 .readInt();
            // Files the finished object under the key read from the parcel, which later
            // back-references in this stream use.
            identityMap$$1 .put(identity$$1, account$$0);
            return account$$0;
        }
    }

}
