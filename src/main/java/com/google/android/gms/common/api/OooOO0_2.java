/*
 * Rebuilds one of thirty parcelable classes from a Parcel, and makes typed arrays of them, with
 * the class chosen by the int passed to the constructor. Every branch of createFromParcel except
 * type 8 works the same way. It reads an end bound, then loops over int headers until the position
 * reaches that bound. Each header's low 16 bits pick a field, which is stored in a local that
 * starts at its default. Any unlisted id is passed to OooOo0O, and the object is built once the
 * bound has been handed back to OooOOO. newArray uses the same numbering, so a selector must name
 * the same class in both switches.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.firebase.OooO0O0_2;
import com.google.firebase.messaging.RemoteMessage;
import com.tencent.mmkv.ParcelableMMKV;

import java.util.ArrayList;
import java.util.HashMap;

// One creator shared by many parcelable types; the constructor argument selects which type is read.
public final class OooOO0_2 implements Parcelable.Creator {
   /**
    * Selector fixed for the life of the instance: values 0 through 28 each name one class, and any
    * other value, negative ones included, falls to the default branch that builds zax. It is read
    * by both createFromParcel and newArray.
    */
   public final int OooO00o;

   /**
    * No range check is made here, so an unexpected selector is not rejected; it silently produces
    * zax objects and zax arrays.
    */
   public OooOO0_2(int type) {
      this.OooO00o = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      // In the header-loop cases, a field that never appears keeps the value given at the top of
      // its case. Ints and longs default to 0, strings, lists and nested objects to null, and
      // booleans to false, except for the -1 defaults in types 11 and 26. So an object written
      // with fewer fields still builds.
      switch (this.OooO00o) {
      case 0: {
         // The returned bound is compared with dataPosition, so it is an absolute position in the
         // same units; the while loop keeps reading headers until the position reaches it.
         int end = OooO0O0_2.OooOo0o(parcel);
         String field2String = null;
         int field1Int = 0;

         while (parcel.dataPosition() < end) {
            // Each field begins with one int header, and the whole header, not only its id, is
            // passed to every reader helper below.
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits, so a header of 0x00180002 gives field id 2
            // while the high bits stay available to the helpers through the full header.
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  // Every id other than 1 and 2 is handed to this call. The loop can only end if
                  // the call moves the position forward past that field, so an unknown field must
                  // still be stepped over.
                  OooO0O0_2.OooOo0O(parcel, header);
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         // The same end bound is passed again once the loop stops and before the Scope is built;
         // the constructor takes field 1 and field 2 in id order.
         OooO0O0_2.OooOOO(parcel, end);
         return new Scope(field1Int, field2String);
      }
      // Status: the PendingIntent at id 3 and the ConnectionResult at id 4 are read through their
      // own CREATORs and stay null when absent; the four values reach the constructor in id order.
      case 1: {
         int end = OooO0O0_2.OooOo0o(parcel);
         String field2String = null;
         PendingIntent pendingIntent = null;
         ConnectionResult connectionResult = null;
         int field1Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        connectionResult = (ConnectionResult) OooO0O0_2.OooO0oo(parcel, header, ConnectionResult.CREATOR);
                     }
                  } else {
                     pendingIntent = (PendingIntent) OooO0O0_2.OooO0oo(parcel, header, PendingIntent.CREATOR);
                  }
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new Status(field1Int, field2String, pendingIntent, connectionResult);
      }
      // WebImage: the Uri is field 2 between the int at id 1 and the ints at ids 3 and 4; a
      // missing Uri stays null and the arguments follow id order.
      case 2: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         Uri uri = null;
         int field3Int = 0;
         int field4Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        field4Int = OooO0O0_2.OooOOoo(parcel, header);
                     }
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  uri = (Uri) OooO0O0_2.OooO0oo(parcel, header, Uri.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new WebImage(field1Int, uri, field3Int, field4Int);
      }
      // Only id 2 is read, as a Bundle; every other id, 1 included, is skipped, so a message
      // written without field 2 is built around a null Bundle.
      case 3: {
         int end = OooO0O0_2.OooOo0o(parcel);
         Bundle bundle = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 2) {
               OooO0O0_2.OooOo0O(parcel, header);
            } else {
               bundle = OooO0O0_2.OooO0o0(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new RemoteMessage(bundle);
      }
      // zaa gets field 1, then the int from field 2, then the Intent from field 3, matching id
      // order; an absent Intent stays null.
      case 4: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         Intent intent = null;
         int field2Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     intent = (Intent) OooO0O0_2.OooO0oo(parcel, header, Intent.CREATOR);
                  }
               } else {
                  field2Int = OooO0O0_2.OooOOoo(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zaa(field1Int, field2Int, intent);
      }
      // The string list is field 1, but the constructor takes field 2's string first and the list
      // second.
      case 5: {
         int end = OooO0O0_2.OooOo0o(parcel);
         ArrayList<String> field1List = null;
         String field2String = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  OooO0O0_2.OooOo0O(parcel, header);
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               // Reads the byte length of field 1's payload; start records the position just after
               // the header so the jump below can be measured from it.
               int length = OooO0O0_2.OooOo0(parcel, header);
               int start = parcel.dataPosition();
               // A zero length means the field carries no list bytes, so null is kept and the
               // position is not moved.
               if (length == 0) {
                  field1List = null;
               } else {
                  field1List = parcel.createStringArrayList();
                  // The position is set to the end of the declared payload whatever
                  // createStringArrayList consumed: with start 120 and length 40 the next header
                  // is read at 160, which keeps the loop on header boundaries.
                  parcel.setDataPosition(start + length);
               }
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zag(field2String, field1List);
      }
      // zai: the nested zat at id 2 is read with zat.CREATOR and stays null when absent; the int
      // at id 1 and the zat reach the constructor in id order.
      case 6: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         zat account = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  OooO0O0_2.OooOo0O(parcel, header);
               } else {
                  account = (zat) OooO0O0_2.OooO0oo(parcel, header, zat.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zai(field1Int, account);
      }
      // Two nested objects follow field 1: a ConnectionResult at id 2 and a zav at id 3, each read
      // through its CREATOR and null when absent, passed in id order.
      case 7: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         ConnectionResult connectionResult = null;
         zav response = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     response = (zav) OooO0O0_2.OooO0oo(parcel, header, zav.CREATOR);
                  }
               } else {
                  connectionResult = (ConnectionResult) OooO0O0_2.OooO0oo(parcel, header, ConnectionResult.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zak(field1Int, connectionResult, response);
      }
      // This case has no header loop and no end bound. It reads a string, two
      // ParcelFileDescriptors and a second string strictly in that order, so whatever wrote the
      // parcel must have emitted exactly that sequence.
      case 8: {
         String firstString = parcel.readString();
         Parcelable.Creator<ParcelFileDescriptor> creator = ParcelFileDescriptor.CREATOR;
         // The same CREATOR is used twice; each call consumes the next descriptor entry, so
         // swapping the two lines would swap which fd becomes the second and third constructor
         // arguments.
         ParcelFileDescriptor firstDescriptor = creator.createFromParcel(parcel);
         ParcelFileDescriptor secondDescriptor = creator.createFromParcel(parcel);
         String secondString = parcel.readString();
         ParcelableMMKV mmkv;
         // If either descriptor is null the result is null rather than a ParcelableMMKV, even
         // though both strings have already been consumed from the parcel.
         if (firstDescriptor != null && secondDescriptor != null) {
            // detachFd returns the raw int descriptor and leaves the ParcelFileDescriptor no
            // longer owning it, so closing or collecting the wrapper will not close the fd that is
            // now passed to ParcelableMMKV.
            int firstFd = firstDescriptor.detachFd();
            int secondFd = secondDescriptor.detachFd();
            mmkv = new ParcelableMMKV(firstString, firstFd, secondFd, secondString);
         } else {
            mmkv = null;
         }
         return mmkv;
      }
      // WakeLockEvent reads ids 1, 2, 4 to 6, 8 and 10 to 18, so ids 3, 7 and 9 fall to the
      // default skip. Id 15 is a float and id 18 a boolean; the rest are ints, longs, strings or a
      // string list.
      case 9: {
         int end = OooO0O0_2.OooOo0o(parcel);
         String field4String = null;
         ArrayList<String> field6List = null;
         String field12String = null;
         String field10String = null;
         String field13String = null;
         String field17String = null;
         long field2Long = 0L;
         long field8Long = 0L;
         long field16Long = 0L;
         int field1Int = 0;
         int field11Int = 0;
         int field5Int = 0;
         int field14Int = 0;
         float field15Float = 0.0F;
         boolean field18Flag = false;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A switch on the same 16-bit id replaces the nested ifs used for short types; each
            // case ends with break so that only one reader runs per header.
            switch ((char) header) {
            case 1:
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 2:
               field2Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 4:
               field4String = OooO0O0_2.OooO(parcel, header);
               break;
            case 5:
               field5Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            // Same length-and-jump pattern as the list in type 5: a zero length leaves null and
            // the position untouched, otherwise the list is built and the position is set to start
            // plus length.
            case 6: {
               int length = OooO0O0_2.OooOo0(parcel, header);
               int start = parcel.dataPosition();
               if (length == 0) {
                  field6List = null;
                  break;
               }

               field6List = parcel.createStringArrayList();
               parcel.setDataPosition(start + length);
               break;
            }
            case 8:
               field8Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 10:
               field10String = OooO0O0_2.OooO(parcel, header);
               break;
            case 11:
               field11Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 12:
               field12String = OooO0O0_2.OooO(parcel, header);
               break;
            case 13:
               field13String = OooO0O0_2.OooO(parcel, header);
               break;
            case 14:
               field14Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 15:
               // The float is read with Parcel.readFloat directly, after this call receives the
               // header together with 4, the byte size of a float.
               OooO0O0_2.OooOo(parcel, header, 4);
               field15Float = parcel.readFloat();
               break;
            case 16:
               field16Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 17:
               field17String = OooO0O0_2.OooO(parcel, header);
               break;
            case 18:
               field18Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            default:
               OooO0O0_2.OooOo0O(parcel, header);
               break;
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         // The argument order differs from id order: field 11 goes third, 12 seventh, 14 ninth, 10
         // tenth and 13 eleventh. Adding or moving a field means matching this argument list, not
         // the numbering of the ids.
         return new WakeLockEvent(field1Int, field2Long, field11Int, field4String, field5Int, field6List, field12String, field8Long, field14Int, field10String, field13String, field15Float, field16Long, field17String, field18Flag);
      }
      // ConnectionResult: ints at ids 1 and 2, a PendingIntent at 3 and a string at 4, passed in
      // id order; an absent PendingIntent or string stays null.
      case 10: {
         int end = OooO0O0_2.OooOo0o(parcel);
         PendingIntent pendingIntent = null;
         String field4String = null;
         int field1Int = 0;
         int field2Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        field4String = OooO0O0_2.OooO(parcel, header);
                     }
                  } else {
                     pendingIntent = (PendingIntent) OooO0O0_2.OooO0oo(parcel, header, PendingIntent.CREATOR);
                  }
               } else {
                  field2Int = OooO0O0_2.OooOOoo(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new ConnectionResult(field1Int, field2Int, pendingIntent, field4String);
      }
      // Field 3 starts at -1 rather than 0, so a Feature written without it is built with -1. The
      // constructor takes the string, the int and the long in id order.
      case 11: {
         int end = OooO0O0_2.OooOo0o(parcel);
         long field3Long = -1L;
         int field2Int = 0;
         String field1String = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     field3Long = OooO0O0_2.OooOo00(parcel, header);
                  }
               } else {
                  field2Int = OooO0O0_2.OooOOoo(parcel, header);
               }
            } else {
               field1String = OooO0O0_2.OooO(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new Feature(field1String, field2Int, field3Long);
      }
      // zzo: id 4 is an IBinder, read by OooOOo, and ids 2, 3, 5 and 6 are booleans; together with
      // the string at id 1 they are passed in id order, and an absent binder stays null.
      case 12: {
         int end = OooO0O0_2.OooOo0o(parcel);
         String field1String = null;
         IBinder binder = null;
         boolean field2Flag = false;
         boolean field3Flag = false;
         boolean field5Flag = false;
         boolean field6Flag = false;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 1:
               field1String = OooO0O0_2.OooO(parcel, header);
               break;
            case 2:
               field2Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 3:
               field3Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 4:
               binder = OooO0O0_2.OooOOo(parcel, header);
               break;
            case 5:
               field5Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 6:
               field6Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            default:
               OooO0O0_2.OooOo0O(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zzo(field1String, field2Flag, field3Flag, binder, field5Flag, field6Flag);
      }
      // The boolean at id 1 is passed last, after the string and the two ints from ids 2 to 4.
      case 13: {
         int end = OooO0O0_2.OooOo0o(parcel);
         boolean field1Flag = false;
         String field2String = null;
         int field3Int = 0;
         int field4Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        field4Int = OooO0O0_2.OooOOoo(parcel, header);
                     }
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Flag = OooO0O0_2.OooOOo0(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zzq(field2String, field3Int, field4Int, field1Flag);
      }
      // zzs: the IBinder at id 2 and the booleans at ids 3 and 4 are passed in id order after the
      // string at id 1, although the locals are declared in a different order.
      case 14: {
         int end = OooO0O0_2.OooOo0o(parcel);
         boolean field3Flag = false;
         String field1String = null;
         IBinder binder = null;
         boolean field4Flag = false;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        field4Flag = OooO0O0_2.OooOOo0(parcel, header);
                     }
                  } else {
                     field3Flag = OooO0O0_2.OooOOo0(parcel, header);
                  }
               } else {
                  binder = OooO0O0_2.OooOOo(parcel, header);
               }
            } else {
               field1String = OooO0O0_2.OooO(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zzs(field1String, binder, field3Flag, field4Flag);
      }
      // GoogleSignInAccount reads ids 1 to 12: a Uri at 6, a long at 8, and at 10 a list of Scope
      // built with Scope.CREATOR, which type 0 here also constructs. Every value is passed in id
      // order, and absent fields stay 0 or null.
      case 15: {
         int end = OooO0O0_2.OooOo0o(parcel);
         String field2String = null;
         String field3String = null;
         String field4String = null;
         String field5String = null;
         Uri uri = null;
         String field7String = null;
         String field9String = null;
         ArrayList scopes = null;
         String field11String = null;
         String field12String = null;
         long field8Long = 0L;
         int field1Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 1:
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 2:
               field2String = OooO0O0_2.OooO(parcel, header);
               break;
            case 3:
               field3String = OooO0O0_2.OooO(parcel, header);
               break;
            case 4:
               field4String = OooO0O0_2.OooO(parcel, header);
               break;
            case 5:
               field5String = OooO0O0_2.OooO(parcel, header);
               break;
            case 6:
               uri = (Uri) OooO0O0_2.OooO0oo(parcel, header, Uri.CREATOR);
               break;
            case 7:
               field7String = OooO0O0_2.OooO(parcel, header);
               break;
            case 8:
               field8Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 9:
               field9String = OooO0O0_2.OooO(parcel, header);
               break;
            case 10:
               scopes = OooO0O0_2.OooOO0O(parcel, header, Scope.CREATOR);
               break;
            case 11:
               field11String = OooO0O0_2.OooO(parcel, header);
               break;
            case 12:
               field12String = OooO0O0_2.OooO(parcel, header);
               break;
            default:
               OooO0O0_2.OooOo0O(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new GoogleSignInAccount(field1Int, field2String, field3String, field4String, field5String, uri, field7String, field8Long, field9String, scopes, field11String, field12String);
      }
      // GoogleSignInOptions has typed lists at id 2 (Scope) and id 9 (extensions), an Account at
      // id 3 read with Account.CREATOR, and booleans at ids 4 to 6. Ids 7, 8 and 10 are strings.
      case 16: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int index = 0;
         ArrayList extensions = null;
         ArrayList scopes = null;
         Account account = null;
         String field7String = null;
         String field8String = null;
         String field10String = null;
         int field1Int = 0;
         boolean field4Flag = false;
         boolean field5Flag = false;
         boolean field6Flag = false;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 1:
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 2:
               scopes = OooO0O0_2.OooOO0O(parcel, header, Scope.CREATOR);
               break;
            case 3:
               account = (Account) OooO0O0_2.OooO0oo(parcel, header, Account.CREATOR);
               break;
            case 4:
               field4Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 5:
               field5Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 6:
               field6Flag = OooO0O0_2.OooOOo0(parcel, header);
               break;
            case 7:
               field7String = OooO0O0_2.OooO(parcel, header);
               break;
            case 8:
               field8String = OooO0O0_2.OooO(parcel, header);
               break;
            case 9:
               extensions = OooO0O0_2.OooOO0O(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
               break;
            case 10:
               field10String = OooO0O0_2.OooO(parcel, header);
               break;
            default:
               OooO0O0_2.OooOo0O(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         Object creator = GoogleSignInOptions.CREATOR;
         // extensions keyed by their type field
         HashMap map = new HashMap<>();
         // When the extensions field was absent the map simply stays empty, so the constructor
         // always receives a HashMap, never null.
         if (extensions != null) {
            int size = extensions.size();
            // Each extension is stored under its OooO0O0 value and HashMap.put replaces, so
            // duplicates collapse. Three items whose values are a, b, a give a two-entry map in
            // which a holds the third item.
            while (index < size) {
               Object item = extensions.get(index);
               index++;
               GoogleSignInOptionsExtensionParcelable extension = (GoogleSignInOptionsExtensionParcelable) item;
               map.put(extension.OooO0O0, extension);
            }
         }
         // The keyed map reaches the constructor in ninth position, after the strings from ids 7
         // and 8; the list read from id 9 is not passed on.
         return new GoogleSignInOptions(field1Int, scopes, account, field4Flag, field5Flag, field6Flag, field7String, field8String, map, field10String);
      }
      // zam: int at id 1, string at id 2 and a FastJsonResponse$Field at id 3, read through its
      // CREATOR and passed in id order.
      case 17: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         String field2String = null;
         FastJsonResponse$Field field = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     field = (FastJsonResponse$Field) OooO0O0_2.OooO0oo(parcel, header, FastJsonResponse$Field.CREATOR);
                  }
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zam(field1Int, field2String, field);
      }
      // The list at id 2 holds zal items, the type case 19 here constructs, yet the constructor
      // takes the string from id 3 before that list.
      case 18: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         ArrayList entries = null;
         String field3String = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     field3String = OooO0O0_2.OooO(parcel, header);
                  }
               } else {
                  entries = OooO0O0_2.OooOO0O(parcel, header, zal.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zan(field1Int, field3String, entries);
      }
      // zal: the list at id 3 holds zam items, the type case 17 here constructs; the int, the
      // string and the list are passed in id order.
      case 19: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         String field2String = null;
         ArrayList entries = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     entries = OooO0O0_2.OooOO0O(parcel, header, zam.CREATOR);
                  }
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zal(field1Int, field2String, entries);
      }
      // SafeParcelResponse keeps field 2 as a raw copy of its parcel bytes instead of decoding
      // them, alongside the int at id 1 and the zan at id 3.
      case 20: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         Parcel data = null;
         zan fieldMappings = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     fieldMappings = (zan) OooO0O0_2.OooO0oo(parcel, header, zan.CREATOR);
                  }
               } else {
                  int length = OooO0O0_2.OooOo0(parcel, header);
                  int start = parcel.dataPosition();
                  // A zero length leaves data null; no Parcel is obtained and the position is not
                  // moved.
                  if (length == 0) {
                     data = null;
                  } else {
                     // Parcel.obtain supplies a fresh Parcel, and appendFrom copies exactly length
                     // bytes from start into it. The copy goes to the constructor, and the source
                     // then resumes past those bytes, so start 64 with length 200 continues
                     // reading at 264.
                     data = Parcel.obtain();
                     data.appendFrom(parcel, start, length);
                     parcel.setDataPosition(start + length);
                  }
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new SafeParcelResponse(field1Int, data, fieldMappings);
      }
      // FavaDiagnosticsEntity: an int, a string and an int at ids 1 to 3, passed in that order.
      case 21: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         String field2String = null;
         int field3Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new FavaDiagnosticsEntity(field1Int, field2String, field3Int);
      }
      // BitmapTeleporter: the ParcelFileDescriptor at id 2 is read through its CREATOR and stays
      // null when absent; the ints at ids 1 and 3 surround it in the argument list.
      case 22: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         ParcelFileDescriptor descriptor = null;
         int field3Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     OooO0O0_2.OooOo0O(parcel, header);
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  descriptor = (ParcelFileDescriptor) OooO0O0_2.OooO0oo(parcel, header, ParcelFileDescriptor.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new BitmapTeleporter(field1Int, descriptor, field3Int);
      }
      // DataHolder reads column names at id 1, a CursorWindow array at id 2, an int at id 3, a
      // Bundle at id 4 and an int at id 1000. The value from id 1000 is passed first to the
      // constructor, then ids 1, 2, 3 and 4.
      case 23: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int windowIndex = 0;
         String[] columns = null;
         CursorWindow[] windows = null;
         Bundle bundle = null;
         int field1000Int = 0;
         int field3Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        // Id 1000 fits in the 16-bit field id, so the char comparison matches it
                        // the same way as the small ids.
                        if (fieldId != 1000) {
                           OooO0O0_2.OooOo0O(parcel, header);
                        } else {
                           field1000Int = OooO0O0_2.OooOOoo(parcel, header);
                        }
                     } else {
                        bundle = OooO0O0_2.OooO0o0(parcel, header);
                     }
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  // The windows are read as a typed array with CursorWindow.CREATOR and cast to
                  // CursorWindow[]; an absent field leaves null.
                  windows = (CursorWindow[]) OooO0O0_2.OooOO0(parcel, header, CursorWindow.CREATOR);
               }
            } else {
               // The column names use the length-and-jump pattern: with zero length the array
               // stays null, otherwise createStringArray reads it and the position is set to start
               // plus length.
               int length = OooO0O0_2.OooOo0(parcel, header);
               int start = parcel.dataPosition();
               if (length == 0) {
                  columns = null;
               } else {
                  columns = parcel.createStringArray();
                  parcel.setDataPosition(start + length);
               }
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         DataHolder holder = new DataHolder(field1000Int, columns, windows, field3Int, bundle);
         // map each column name to its index, then give every window its starting row offset
         holder.OooO0OO = new Bundle();
         int columnIndex = 0;

         while (true) {
            String[] holderColumns = holder.OooO0O0;
            if (columnIndex >= holderColumns.length) {
               break;
            }

            holder.OooO0OO.putInt(holderColumns[columnIndex], columnIndex);
            ++columnIndex;
         }

         CursorWindow[] holderWindows = holder.OooO0Oo;
         // There is one offset per window, so this int array has the same length as the holder's
         // CursorWindow array.
         holder.OooO0oO = new int[holderWindows.length];
         int rowOffset = 0;

         for (; windowIndex < holderWindows.length; ++windowIndex) {
            holder.OooO0oO[windowIndex] = rowOffset;
            int startPosition = holderWindows[windowIndex].getStartPosition();
            // rowOffset - startPosition counts rows of this window that begin before the running
            // total, and those rows are not counted again. Windows at 0 with 10 rows and at 10
            // with 5 rows give offsets 0 and 10 and a total of 15. If the second window started at
            // 8, the 2 shared rows are dropped and the total is 13.
            rowOffset += holderWindows[windowIndex].getNumRows() - (rowOffset - startPosition);
         }

         return holder;
      }
      // ClientIdentity: an int at id 1 and a string at id 2, in that order.
      case 24: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         String field2String = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  OooO0O0_2.OooOo0O(parcel, header);
               } else {
                  field2String = OooO0O0_2.OooO(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new ClientIdentity(field1Int, field2String);
      }
      // TelemetryData: the list at id 2 holds MethodInvocation items, the type case 26 here
      // constructs, and stays null when absent.
      case 25: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         ArrayList invocations = null;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  OooO0O0_2.OooOo0O(parcel, header);
               } else {
                  invocations = OooO0O0_2.OooOO0O(parcel, header, MethodInvocation.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new TelemetryData(field1Int, invocations);
      }
      // Field 9 starts at -1 while every other field starts at 0 or null, so an invocation written
      // without id 9 is built with -1 there. All nine values are passed in id order.
      case 26: {
         int end = OooO0O0_2.OooOo0o(parcel);
         long field4Long = 0L;
         long field5Long = 0L;
         String field6String = null;
         String field7String = null;
         int field1Int = 0;
         int field2Int = 0;
         int field3Int = 0;
         int field8Int = 0;
         int field9Int = -1;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
            case 1:
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 2:
               field2Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 3:
               field3Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 4:
               field4Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 5:
               field5Long = OooO0O0_2.OooOo00(parcel, header);
               break;
            case 6:
               field6String = OooO0O0_2.OooO(parcel, header);
               break;
            case 7:
               field7String = OooO0O0_2.OooO(parcel, header);
               break;
            case 8:
               field8Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            case 9:
               field9Int = OooO0O0_2.OooOOoo(parcel, header);
               break;
            default:
               OooO0O0_2.OooOo0O(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new MethodInvocation(field1Int, field2Int, field3Int, field4Long, field5Long, field6String, field7String, field8Int, field9Int);
      }
      // zat: the Account at id 2 and the GoogleSignInAccount at id 4 are nested reads that stay
      // null when absent; arguments follow ids 1 to 4.
      case 27: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         Account account = null;
         GoogleSignInAccount signInAccount = null;
         int field3Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        signInAccount = (GoogleSignInAccount) OooO0O0_2.OooO0oo(parcel, header, GoogleSignInAccount.CREATOR);
                     }
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  account = (Account) OooO0O0_2.OooO0oo(parcel, header, Account.CREATOR);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zat(field1Int, account, field3Int, signInAccount);
      }
      // zav: the IBinder at id 2 is read by OooOOo, the ConnectionResult at id 3 through its
      // CREATOR, and the booleans at ids 4 and 5 follow; all are passed in id order.
      case 28: {
         int end = OooO0O0_2.OooOo0o(parcel);
         IBinder binder = null;
         ConnectionResult connectionResult = null;
         int field1Int = 0;
         boolean field4Flag = false;
         boolean field5Flag = false;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        if (fieldId != 5) {
                           OooO0O0_2.OooOo0O(parcel, header);
                        } else {
                           field5Flag = OooO0O0_2.OooOOo0(parcel, header);
                        }
                     } else {
                        field4Flag = OooO0O0_2.OooOOo0(parcel, header);
                     }
                  } else {
                     connectionResult = (ConnectionResult) OooO0O0_2.OooO0oo(parcel, header, ConnectionResult.CREATOR);
                  }
               } else {
                  binder = OooO0O0_2.OooOOo(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zav(field1Int, binder, connectionResult, field4Flag, field5Flag);
      }
      // Any selector outside 0 to 28 lands here and builds zax. Ids 1 to 3 are ints passed first,
      // and id 4 is a Scope array read as a typed array with Scope.CREATOR, null when absent.
      default: {
         int end = OooO0O0_2.OooOo0o(parcel);
         int field1Int = 0;
         Scope[] scopes = null;
         int field2Int = 0;
         int field3Int = 0;

         while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId != 1) {
               if (fieldId != 2) {
                  if (fieldId != 3) {
                     if (fieldId != 4) {
                        OooO0O0_2.OooOo0O(parcel, header);
                     } else {
                        scopes = (Scope[]) OooO0O0_2.OooOO0(parcel, header, Scope.CREATOR);
                     }
                  } else {
                     field3Int = OooO0O0_2.OooOOoo(parcel, header);
                  }
               } else {
                  field2Int = OooO0O0_2.OooOOoo(parcel, header);
               }
            } else {
               field1Int = OooO0O0_2.OooOOoo(parcel, header);
            }
         }

         OooO0O0_2.OooOOO(parcel, end);
         return new zax(field1Int, field2Int, field3Int, scopes);
      }
      }
   }

   /**
    * Returns an array of the requested size, filled with nulls, whose element class matches what
    * createFromParcel builds for the same selector; the two switches must stay in step.
    */
   @Override
   public final Object[] newArray(int size) {
      switch (this.OooO00o) {
      case 0:
         return new Scope[size];
      case 1:
         return new Status[size];
      case 2:
         return new WebImage[size];
      case 3:
         return new RemoteMessage[size];
      case 4:
         return new zaa[size];
      case 5:
         return new zag[size];
      case 6:
         return new zai[size];
      case 7:
         return new zak[size];
      case 8:
         return new ParcelableMMKV[size];
      case 9:
         return new WakeLockEvent[size];
      case 10:
         return new ConnectionResult[size];
      case 11:
         return new Feature[size];
      case 12:
         return new zzo[size];
      case 13:
         return new zzq[size];
      case 14:
         return new zzs[size];
      case 15:
         return new GoogleSignInAccount[size];
      case 16:
         return new GoogleSignInOptions[size];
      case 17:
         return new zam[size];
      case 18:
         return new zan[size];
      case 19:
         return new zal[size];
      case 20:
         return new SafeParcelResponse[size];
      case 21:
         return new FavaDiagnosticsEntity[size];
      case 22:
         return new BitmapTeleporter[size];
      case 23:
         return new DataHolder[size];
      case 24:
         return new ClientIdentity[size];
      case 25:
         return new TelemetryData[size];
      case 26:
         return new MethodInvocation[size];
      case 27:
         return new zat[size];
      case 28:
         return new zav[size];
      // Mirrors the default branch above: any selector other than 0 to 28 yields zax arrays.
      default:
         return new zax[size];
      }
   }
}
