/*
 * Command-line tool that lists, adds, resets or deletes users held in two properties files: a
 * password file mapping user names to encoded passwords and a principals file mapping user names
 * to principal names. The third argument picks the mode. Both files are opened read-write, locked
 * exclusively and loaded into Properties, then edited in memory. For every mode except listing,
 * both files are truncated and rewritten through the same descriptors before the finally block
 * releases the locks.
 */
package com.norvono.app.console.security;

import com.norvono.core.io.IOUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class FixedFilePasswordManager {

    private FixedFilePasswordManager() {
    }

    public static void main(String a[]) {
        RandomAccessFile pwdRAF = null;
        RandomAccessFile prnRAF = null;
        FileChannel pwdChannel = null;
        FileChannel prnChannel = null;
        FileLock pwdLock = null;
        FileLock prnLock = null;
        FileInputStream pwdIS = null;
        FileInputStream prnIS = null;
        FileOutputStream pwdOS = null;
        FileOutputStream prnOS = null;

        try {

            // opts and nargs are parallel arrays. The mode is the index of the matching flag, and
            // nargs gives the total argument count that mode needs, so "pwd prn -a bob" gives mode
            // 1 and needs exactly 4 arguments.
            String opts[] = { "-l", "-a", "-r", "-d" };
            int nargs[] = { 3, 4, 4, 4 };

            int mode = -1;
            if (a.length > 2) {
                for (int i = 0; i < opts.length; i++)
                    if (a[2].equals(opts[i]))
                        mode = i;
            }

            // mode < 0 is tested first so nargs is never indexed with -1. An unknown flag, fewer
            // than three arguments or an extra argument all end here with exit status 1.
            if (mode < 0 || a.length != nargs[mode]) {
                System.err.println("Must specify arguments as one of:");
                System.err
                        .println("  password_file principals_file -l           (List all users)");
                System.err
                        .println("  password_file principals_file -a user_name (Add a new user)");
                System.err
                        .println("  password_file principals_file -r user_name (Reset user password)");
                System.err
                        .println("  password_file principals_file -d user_name (Delete a user)");
                System.exit(1);
            }

            File pwdF = new File(a[0]);
            if (!pwdF.exists()) {
                System.err.println("The password file does not exist: " + a[0]);
                System.exit(1);
            }
            
            
            File prnF = new File(a[1]);
            if (!prnF.exists()) {
                System.err.println("The principals file does not exist: " + a[1]);
                System.exit(1);
            }
            

            pwdRAF = new RandomAccessFile(pwdF, "rw");
            prnRAF = new RandomAccessFile(prnF, "rw");
            pwdChannel = pwdRAF.getChannel();
            prnChannel = prnRAF.getChannel();
            // lock() waits until the whole file can be held exclusively, so another process
            // locking either file waits. Both locks stay held across the whole read-modify-write.
            pwdLock = pwdChannel.lock();
            prnLock = prnChannel.lock();
            // The streams wrap the RandomAccessFile descriptors, so reading happens on the already
            // locked file rather than through a second open.
            pwdIS = new FileInputStream(pwdRAF.getFD());
            prnIS = new FileInputStream(prnRAF.getFD());
            
            
            Properties pwdProps = new Properties();
            pwdProps.load(pwdIS);
            
            Properties prnProps = new Properties();
            prnProps.load(prnIS);
            
            switch (mode) {

            case 0:  // List users
            {
                // Copying into a TreeMap sorts the listing by user name.
                TreeMap users = new TreeMap(pwdProps);
                for (Iterator iter = users.entrySet()
                        .iterator(); iter.hasNext();) {
                    Map.Entry me = (Map.Entry) iter.next();
                    String user = (String) me.getKey();
                    String pwd = (String) me.getValue();

                    String note = "";
                    // An empty value is what -a and -r store, and the login module treats it as
                    // requiring a password change.
                    if (pwd.length() == 0)
                        note = " *** NEVER LOGGED IN ***";
                    // A user with no entry in the principals file prints as "(null)".
                    System.out.println(user + " (" + prnProps.getProperty(user) + ")" + note);

                }
                break;
            }

            case 1:  // Add
            {
                String user = a[3];

                if (pwdProps.containsKey(user)) {
                    System.err.println("ERROR: User already exists.");
                    // Returning here skips the rewrite, so neither file changes, while the finally
                    // block still releases the locks.
                    return;
                }
                
                // A new user starts with an empty password and the single principal "super-user".
                pwdProps.put(user, "");
                prnProps.put(user, "super-user");
                break;
            }

            case 2:  // Reset user
            {
                String user = a[3];

                if (!pwdProps.containsKey(user)) {
                    System.err.println("ERROR: User does not exist.");
                    return;
                }
                // Reset keeps the user's principals and only blanks the password.
                pwdProps.put(user, "");
                break;
            }

            case 3:  // Delete user
            {
                String user = a[3];

                if (!pwdProps.containsKey(user)) {
                    System.err.println("ERROR: User does not exist.");
                    return;
                }
                // If the user has no principals entry, this remove changes nothing.
                pwdProps.remove(user);
                prnProps.remove(user);
                break;
            }
            
            
            // Unreachable while opts has four entries, since mode was checked above.
            default: {
                throw new IllegalStateException("Unknown mode. mode=[ " + mode + " ]");
            }
            
            }
            
            
            
            
            // Listing only reads, so in mode 0 the files are left as they were.
            if (mode != 0) {
                // Truncating to zero first means a shorter new content cannot leave a tail of the
                // old file behind it.
                pwdRAF.seek(0);
                pwdRAF.setLength(0);
                
                prnRAF.seek(0);
                prnRAF.setLength(0);

                
                // These streams share the truncated descriptors, so store writes from offset 0 of
                // the still locked files.
                pwdOS = new FileOutputStream(pwdRAF.getFD());
                prnOS = new FileOutputStream(prnRAF.getFD());

                
                pwdProps.store(pwdOS, "");
                prnProps.store(prnOS, "");
                
                pwdOS.flush();
                prnOS.flush();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            System.exit(1);
        }
        finally {
            IOUtilities.release(pwdLock);
            IOUtilities.release(prnLock);
            IOUtilities.close(pwdChannel);
            IOUtilities.close(prnChannel);
            IOUtilities.close(pwdOS);
            IOUtilities.close(prnOS);
            IOUtilities.close(pwdIS);
            IOUtilities.close(prnIS);
            IOUtilities.close(pwdRAF);
            IOUtilities.close(prnRAF);
        }
    }

}
