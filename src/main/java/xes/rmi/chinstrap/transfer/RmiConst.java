/*
 * Gathers fixed values for other classes: debug flags, a session count, file-system paths, timing
 * intervals and the full text of Samba and xinetd configuration files. The configuration texts are
 * built once, during class initialization, from lines joined with the platform line separator and
 * from the path and account constants declared earlier. Every field is static final, so the class
 * holds no changing state.
 */
package xes.rmi.chinstrap.transfer;

public class RmiConst
{
     /**
      * Primitive and string constants like this one are compile-time constants, so other classes
      * copy the value in when they are compiled; changing it means recompiling every class that
      * reads it.
      */
     public static final long rmiUID = 7526472295622777712L;
     /**
      * Ends every line of the generated configuration texts below. It is not a compile-time
      * constant, so it must stay declared above those fields: if it were declared after them, it
      * would still be null while they are built and each line would end in the text "null".
      */
     private static final String ls = System.getProperty("line.separator");

   /*
    *  RmiConst
    *  ========
    *  A class containing miscellaneous constants
    *
    */


   /* --------------------------------------------
            verbose authentication status
      -------------------------------------------- */
     public static final boolean verbose = false;


   /* --------------------------------------------
            more permanent verbose filter
      -------------------------------------------- */
   // General messages

     public static final boolean verboseA = false;

   // message traffic messages

     public static final boolean verboseM = true;


   /*  -------------------------------------------
             authentication session count
      ------------------------------------------- */
     public static final int AUTH_SESSIONS = 4;

   /* ----------------------------------------------
          development mode flag
      ---------------------------------------------- */
     public static final boolean development = false;

   /*  -------------------------------------------------------
         Samba helper object variables
       ------------------------------------------------------- */
     public static final String tzPath = "/usr/share/zoneinfo/";

     public static final String clockPath = "/etc/sysconfig/clock";
     public static final String localTimePath = "/etc/localtime";

     /**
      * The trailing comments give these intervals in milliseconds, so 5000 is five seconds.
      */
     public static final long smbStartDelay = 5000; // 5 seconds
     public static final long smbHotInterval = 20000; // 20 seconds

     /**
      * This xinetd.conf path, the Samba path below and the xinetd service path form three separate
      * target paths, each a matching sibling to one of the generated texts at the end of the
      * class.
      */
     public static final String xinetConfPath = "/etc/xinetd.conf";
     public static final String smbConfPath = "/etc/samba/smb.conf";
     public static final String smbServPath = "/etc/xinetd.d/smb";

     // Base path of the hot folder file system

     public static final String smbHotBaseDir = "/ia";
     /**
      * Concatenating two constants is itself a constant expression, giving "/ia/hot"; callers see
      * the inlined result.
      */
     public static final String smbHotDir = smbHotBaseDir + "/hot";

     public static final String accxesIADir = "/home/accxes/ia";

     // Account used by samba guest connections

     public static final String smbGuest = "accxesguest";


     /**
      * Builds the Samba [global] section. Workgroup, server string and netbios name hold the
      * literal tokens XXXXXXXXXX, YYYYYYYYYY and ZZZZZZZZZZ, and nothing in this class replaces
      * them. The guest account comes from smbGuest, so renaming that account changes this text
      * too. The closing blank line keeps any section written after it visually separate.
      */
     public static final String smbConfFile = new String(new StringBuffer()
         .append("# The /etc/samba/smb.conf for InstantAccxes hot folders").append(ls)
         .append("# DISABLE").append(ls)
         .append(ls)
         .append("[global]").append(ls)
         .append("   workgroup = XXXXXXXXXX").append(ls)
         .append("   server string = YYYYYYYYYY").append(ls)
         .append("   security = share").append(ls)
         .append("   guest account = ").append(smbGuest).append(ls)
         .append("   log file = /var/log/samba.log").append(ls)
         .append("   log level = 1").append(ls)
         .append("   max log size = 1000").append(ls)
         .append("   netbios name = ZZZZZZZZZZ").append(ls)
         .append("   disable spoolss = yes").append(ls)
         .append("   wins support = yes").append(ls)
         .append("   show add printer wizard = no").append(ls)
         .append("#  socket options = TCP_NODELAY IPTOS_LOWDELAY").append(ls)
         .append(ls)
     );


     /**
      * Builds one share section with the tokens UUUUUUUUUU and VVVVVVVVVV as its name and comment.
      * Its path resolves to /ia/hot through smbHotDir. The share allows guest-only access and is
      * writable.
      */
     public static final String smbConfFile2 = new String(new StringBuffer()
         .append("[UUUUUUUUUU]").append(ls)
         .append("   comment = VVVVVVVVVV").append(ls)
         .append("   guest ok = yes").append(ls)
         .append("   guest only = yes").append(ls)
         .append("   path = ").append(smbHotDir).append(ls)
         .append("   read only = no").append(ls)
         .append(ls)
     );


     /**
      * Builds an xinetd service entry named microsoft-ds that starts /usr/sbin/smbd as root, with
      * wait = no. Its protocol and server_args lines are commented out and so have no effect.
      */
     public static final String smbConfFile3 = new String(new StringBuffer()
         .append("# Samba smb service").append(ls)
         .append("service microsoft-ds").append(ls)
         .append("{").append(ls)
         .append("#  protocol = tcp").append(ls)
         .append("   flags = REUSE IPV6").append(ls)
         .append("   socket_type = stream").append(ls)
         .append("   wait = no").append(ls)
         .append("   user = root").append(ls)
         .append("   server = /usr/sbin/smbd").append(ls)
         .append("#  server_args = -D").append(ls)
         .append("   log_on_failure += USERID").append(ls)
         .append("   disable = no").append(ls)
         .append("}").append(ls)
         .append(ls)
     );

     /**
      * Builds a master xinetd configuration: logging, connection-limit and umask defaults inside
      * one defaults block. It ends by including /etc/xinetd.d, the same directory that holds
      * smbServPath.
      */
     public static final String xinetConfFile = new String(new StringBuffer()
        .append("#").append(ls)
        .append("# This is the master xinetd configuration file. Settings in the").append(ls)
        .append("# default section will be inherited by all service configurations").append(ls)
        .append("# unless explicitly overridden in the service configuration. See").append(ls)
        .append("# xinetd.conf in the man pages for a more detailed explanation of").append(ls)
        .append("# these attributes.").append(ls)
        .append(ls)
        .append("defaults").append(ls)
        .append("{").append(ls)
        .append("# The next two items are intended to be a quick access place to").append(ls)
        .append("# temporarily enable or disable services.").append(ls)
        .append("#").append(ls)
        .append("#      enabled            =").append(ls)
        .append("#      disabled           =").append(ls)
        .append(ls)
        .append("# Define general logging characteristics.").append(ls)
        .append("       log_type           = SYSLOG daemon info").append(ls)
        .append("       log_on_failure     = HOST").append(ls)
        .append("       log_on_success     = PID HOST DURATION EXIT").append(ls)
        .append(ls)
        .append("# Define access restriction defaults").append(ls)
        .append("#").append(ls)
        .append("#       no_access         =").append(ls)
        .append("#       only_from         =").append(ls)
        .append("#       max_load          = 0").append(ls)
        .append("        cps               = 50 10").append(ls)
        .append("        instances         = 50").append(ls)
        .append("        per_source        = 10").append(ls)
        .append(ls)
        .append("# Address and networking defaults").append(ls)
        .append("#").append(ls)
        .append("#       bind              =").append(ls)
        .append("#       mdns              = yes").append(ls)
        .append("#       v6only            = no").append(ls)
        .append(ls)
        .append("# setup environmental attributes").append(ls)
        .append("#").append(ls)
        .append("#       passenv           =").append(ls)
        .append("        groups            = yes").append(ls)
        .append("        umask             = 002").append(ls)
        .append(ls)
        .append("# Generally, banners are not used. This sets up their global defaults").append(ls)
        .append("#").append(ls)
        .append("#       banner            =").append(ls)
        .append("#       banner_fail       =").append(ls)
        .append("#       banner_success    =").append(ls)
        .append("}").append(ls)
        .append(ls)
        .append("includedir /etc/xinetd.d").append(ls)
        .append(ls)
     );

}
