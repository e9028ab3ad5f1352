import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipInputStream;

import xes.rmi.chinstrap.transfer.ChinstrapApps;
import xes.rmi.chinstrap.transfer.ChinstrapConfig;
import xes.rmi.chinstrap.transfer.ChinstrapDefaults;
import xes.rmi.chinstrap.transfer.ChinstrapEmul;
import xes.rmi.chinstrap.transfer.ChinstrapStatus;
import xes.rmi.chinstrap.transfer.ChinstrapUtils;
import xes.rmi.chinstrap.transfer.IPField;
import xes.rmi.chinstrap.transfer.RmiConst;
import xes.rmi.chinstrap.transfer.Session;
import xes.rmi.chinstrap.transfer.ValueObject;

/**
 * The Server class implements the remote interface for Chinstrap configuration access.  
 * The Server class acts as a synchronous multiplexer between clients contacting 
 * on the remote net interface and the RmiProxy class. 
 * 
 * @see RmiProxy
 * @see ServerInterface
 * 
 */
public class Server extends UnicastRemoteObject implements ServerInterface {
	
	public static final long serialVersionUID = RmiConst.rmiUID;
	
	static byte[] auth = null;
	
	static int authNum = 0;
			
	static ValueObject vo = null;
	
	//Singleton instance
	static Server server = null;
	
	static RmiProxy rmiProxy = new RmiProxy();
	
	static SessionManager sm = rmiProxy.getSm();
		
	public static final String SERVER_NAME = "Server";
	
	static final String url = "//127.0.0.1:7777/Server";
	            
	public static void init() {
		
		if (server == null) {
	
			try {
				
				server = new Server();
				
			} catch (RemoteException re) {
				
				RmiProxy.logger("ServerRMI Server: initialization failed");
			}			
		}
	}
	
    /**
     * Constructor
     */
    private Server() throws RemoteException {
    	
    	RmiProxy.logger("ServerRMI Server: constructing");
           	
    }
    
    /**
     * If configured as a service, this method releases the thread that will continue to run
     * awaiting incoming RMI requests.
     */
    public static void run() throws Exception {
        

    	try {
    		
    		if (server == null) {
    	
    			init();
    			
    			startRMISrv(server);
    		}
    	
        } catch (Exception ex) {
        	
            ex.printStackTrace();
        }
        
        Runtime.getRuntime().addShutdownHook(new Thread() {
        	
        	public void run() {
        	}
        });    	
    	
    }
    
    /**
     * If started as a standalone, this method releases the thread that will continue to run
     * awaiting incoming RMI requests.
     * 
     * @param args - command line arguments [none used]
     */
    public static void main(String[] args) throws Exception {
        
    	try {
    		
    		if (server == null) {
    			
    			init();
    		}
    		
    		startRMISrv(server);
    	
        } catch (Exception ex) {
        	
            ex.printStackTrace();
        }
        
        Runtime.getRuntime().addShutdownHook(new Thread() {
        	
        	public void run() {
        	}
        });    	
    	
    }

    private void deriveAccxesRoot(ValueObject vo) {
    	
    	File f = new File(".");
    	
    	if (f.exists()) {
    		
			try {
				
				vo.setAccxesRoot(f.getCanonicalPath());
				
			} catch (Exception e) {
				
				vo.setAccxesRoot("/home/accxes");
			}
    	
    	} else {
    		
    		vo.setAccxesRoot("/home/accxes");
    	}
    }
    
    /**
     * Registers the new instance with the RMI registry service running on the localhost.
     * 
     * @param Server o - Reference to the server instance to register.
     */
    public static void startRMISrv(Server o) throws Exception {
	
    	LocateRegistry.createRegistry(7777);

        Naming.rebind(url, o);
        
        RmiProxy.logger("RMI URL: " + url);
       
    }

    /**
     * Gets a reference to the Chinstrap configuration object defined in the i/f. 
     * @return A ChinstrapConfig reference   
     * @see ChinstrapConfig
     */	
    public ChinstrapConfig getServerConfig(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapConfig csConfig = sm.get(vo);
    	
    	RmiProxy.jThreadExit();
    	
    	return csConfig;
    	
    }
    
    /**
     * Sets the Chinstrap configuration object on the server.  
     * @param The ChinstrapConfig client configuration object   
     * @see ChinstrapConfig
     */
    public void setServerConfig(ChinstrapConfig vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }
    
    /**
     * Gets a reference to the Chinstrap status object defined in the i/f. 
     * @return A ChinstrapStatus reference   
     * @see ChinstrapStatus
     */	
    public ChinstrapStatus getServerStatus(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapStatus csStatus = sm.get(vo);
    	
    	RmiProxy.jThreadExit();
    	
    	return csStatus;
    	
    }
    
    /**
     * Sets the Chinstrap status object on the server.  
     * @param The ChinstrapStatus client status object   
     * @see ChinstrapStatus
     */
    public void setServerStatus(ChinstrapStatus vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }
    
    /**
     * Gets a reference to the Chinstrap emulation object defined in the i/f. 
     * @return A ChinstrapEmul reference   
     * @see ChinstrapEmul
     */	
    public ChinstrapEmul getServerEmul(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapEmul csEmul = sm.get(vo);
    	
    	deriveAccxesRoot((ValueObject)csEmul);
    	
    	RmiProxy.jThreadExit();
    	
    	return csEmul;
    	
    }
    
    /**
     * Sets the Chinstrap emulation object on the server.  
     * @param The ChinstrapEmul client emulation object   
     * @see ChinstrapEmul
     */
    public void setServerEmul(ChinstrapEmul vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }        
    
    /**
     * Gets a reference to the Chinstrap utility object defined in the i/f. 
     * @return A ChinstrapUtils reference   
     * @see ChinstrapUtils
     */	
    public ChinstrapUtils getServerUtils(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapUtils csUtils = sm.get(vo);
    	
    	csUtils.setPrinterPassword(RmiProxy.getPassword());
    	
    	RmiProxy.jThreadExit();
    	
    	return csUtils;
    	
    }
    
    /**
     * Sets the Chinstrap utility object on the server.  
     * @param The ChinstrapUtils client configuration object   
     * @see ChinstrapUtils
     */
    public void setServerUtils(ChinstrapUtils vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }
    
    /**
     * Gets a reference to the Chinstrap applications object defined in the i/f. 
     * @return A ChinstrapApps reference   
     * @see ChinstrapApps
     */	
    public ChinstrapApps getServerApps(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapApps csApps = sm.get(vo);
    	
    	RmiProxy.jThreadExit();
    	
    	return csApps;
    	
    }
    
    /**
     * Sets the Chinstrap applications object on the server.  
     * @param The ChinstrapApps client configuration object   
     * @see ChinstrapApps
     */
    public void setServerApps(ChinstrapApps vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }  
    
    /**
     * Gets a reference to the Chinstrap defaults object defined in the i/f. 
     * @return A ChinstrapDefaults reference   
     * @see ChinstrapDefaults
     */	
    public ChinstrapDefaults getServerDefaults(Session vo) throws RemoteException {
	
    	RmiProxy.jThreadEnter();
    	
    	ChinstrapDefaults csDefaults = sm.get(vo);
    	
    	RmiProxy.jThreadExit();
    	
    	return csDefaults;
    	
    }
    
    /**
     * Sets the Chinstrap defaults object on the server.  
     * @param The ChinstrapDefaults client configuration object   
     * @see ChinstrapDefaults
     */
    public void setServerDefaults(ChinstrapDefaults vo) throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	sm.set((ValueObject)vo);
    	
    	RmiProxy.jThreadExit();
    	    	
    }
    
    /**
     * Reports an ESS error to the proxy.
     */
    public void setServerEssError() throws RemoteException {
    	
    	RmiProxy.jThreadEnter();
    	
    	rmiProxy.essError();
    	
    	RmiProxy.jThreadExit();
    	
    }
    
    /**
     * Gets the translation of the given string.
     */
    public String getServerTranslation(String s) throws RemoteException {
    	

    	RmiProxy.jThreadEnter();

    	String translation = RmiProxy.translator(s);

    	RmiProxy.jThreadExit();

    	return translation;

    }    
    
    /**
     * Gets a specified configuration value.
     */
    public String getServerValue(String s) throws RemoteException {
		
    	
    	RmiProxy.jThreadEnter();

    	String value = RmiProxy.showValue(s);

    	RmiProxy.jThreadExit();

    	return value;

    }    
    
    /**
     * Returns the jba configuration to the client. 
     * @see RmiProxy
     * @see ServerInterface
     */
    public String getServerJbaConfig() throws RemoteException {
    	
    	String ret;
    	
    	RmiProxy.jThreadEnter();
    	
    	ret = rmiProxy.getJbaConfig();
    	
    	RmiProxy.jThreadExit();
    	    	    	    	
    	return ret;

    }
   
    /**
     * Writes the given jba configuration contents. 
     * @param String s - String buffer containing the jba configuration
     * @see RmiProxy
     * @see ServerInterface
     */
    public String setServerJbaConfig(String s) throws RemoteException {
    	
    	String ret;
    	
    	RmiProxy.jThreadEnter();
    	
    	ret = rmiProxy.setJbaConfig(s);
    	
    	RmiProxy.jThreadExit();
    	    	
    	return ret;

    }

    public String setServerJbaAuth(byte[] bytes, int ss) throws RemoteException {

    	String ret = "";
    	
    	RmiProxy.jThreadEnter();
    	
    	try {
    
    		
    		if (ss == 1) {
    		
    			ret = rmiProxy.setJbaAuth(decompress(bytes));
    		
    		} else if (ss == 0){
    			
    			System.arraycopy(bytes, 0, auth, authNum, bytes.length);
    			
    			authNum += bytes.length;
    		
    		} else if (ss == -1) {
    			
        		System.arraycopy(bytes, 0, auth, authNum, bytes.length);

        		ret = rmiProxy.setJbaAuth(decompress(auth));
    			
    			auth = null;
    			
    			authNum = 0;

    		} else {
    		
    			authNum = 0;

    			auth = new byte[ss];
    			
        		System.arraycopy(bytes, 0, auth, authNum, bytes.length);

    			authNum = bytes.length;
    		}
    	
    	} catch (Exception e) {
    		
    		System.out.println(e.toString());
    		
    		ret = e.toString();
    		
    		auth = null;
    		
    		authNum = 0;
    	}

    	RmiProxy.jThreadExit();

    	return ret;

    }
    
    /**
     * Purges the jba configuration. 
     * @see RmiProxy
     * @see ServerInterface
     */
    public String setServerJbaPurge() throws RemoteException {
    	
    	String ret;
    	
    	RmiProxy.jThreadEnter();
    	
    	ret = rmiProxy.setJbaPurge();
    	
    	RmiProxy.jThreadExit();
    	    	    	
    	return ret;

    }
    
    /**
     * Gets the jba account location, as a canonical path if it exists.
     * @see RmiProxy
     * @see ServerInterface
     */
    public String getServerJbaAcct() throws RemoteException {
    	
    	String ret;
    	
    	RmiProxy.jThreadEnter();
    	
    	ret = rmiProxy.getJbaAcct();
    	
    	File f = new File(ret);
    	
    	if (f.exists()) {
    		
			try {
				
				ret = f.getCanonicalPath();
				
			} catch (Exception e) {
				
				ret = null;
			}
    	} 
      	
    	RmiProxy.jThreadExit();
    	    	
    	return ret;

    }    

    public String getServerJbaDelimiter() throws RemoteException {
    	

    	RmiProxy.jThreadEnter();
    	
    	String delimiter = rmiProxy.getJbaDelimiter();

    	RmiProxy.jThreadExit();

    	return delimiter;

    } 
    
    public void shutdown() throws RemoteException {
    	
    	
    	try {
    	
    		Timer timer = new Timer(true);

		   	timer.schedule(new TimerTask() {
		
		   		public void run() {
		
		   			try {
		   			
		   				Naming.unbind(url);
		   				
		   				server = null;
		   				
		   			} catch (Exception ex) {
		   				//do nothing;
		   			}
		   		}
		   	}, 1000);
		   	
		   	timer.schedule(new TimerTask() {
		   		
		   		public void run() {
		   			
		   			System.exit(0);
		   		}
		   	}, 4000);
    	
    	} catch (Exception ex) {
    		//do nothing;
    	}

    	
    } 
    
	public static final String decompress(byte[] compressed)
		throws IOException
		{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		ByteArrayInputStream in = new ByteArrayInputStream(compressed);
		
		ZipInputStream zin = new ZipInputStream(in);
		
		zin.getNextEntry();
		
		byte[] buffer = new byte[1024];
		
		int count = -1;
		
		while ((count = zin.read(buffer)) != -1)
		
		out.write(buffer, 0, count);
		
		String decompressed = out.toString();
		
		out.close();
		
		zin.close();

		return decompressed;
	}
	
	
	public static void doSecurity(ChinstrapConfig cc) {

		final int dowOD = cc.getDowOD();
		final int dowMode = cc.getDowMode();
		final String actionStr = cc.getActionStr();
		
		if (cc.isDirtySecurity()) {

			Runnable securityTask = new Runnable() {

				public void run() {

					RmiProxy.jThreadEnter();
					
					if (dowMode == dowOD) {
					
						try {
					
							Thread.sleep(4000);
					
						} catch (Exception e) { 
							//do nothing
						}
					}
					
					RmiProxy.setSecurity(dowMode, actionStr);

					RmiProxy.jThreadExit();
				}
			};

			Thread t = new Thread(securityTask);
			
			t.start();
		}
	}
	
	public static void doShutdown(ChinstrapUtils cu) {

		final int sdMode = cu.getShutdownTypeInt();
		
		if (cu.isDirtyShutdown()) {

			Runnable shutdownTask = new Runnable() {

				public void run() {

					RmiProxy.jThreadEnter();
					
					try {
					
						Thread.sleep(4000);
					
					} catch (Exception e) { 
						//do nothing
					}
					
					RmiProxy.setShutdown(sdMode);
					
					RmiProxy.jThreadExit();
				}
			};

			Thread t = new Thread(shutdownTask);
			
			t.start();
		}
	}
	
	public static void doTestPrint(ChinstrapUtils cu) {

		final int tp = cu.getTestPrintTypeInt();
		
		if (cu.isDirtyTestPrint()) {

			Runnable testPrintTask = new Runnable() {

				public void run() {

					RmiProxy.jThreadEnter();
					
					rmiProxy.setGenPlotTP(tp);
					
					RmiProxy.jThreadExit();
				}
			};

			Thread t = new Thread(testPrintTask);
			
			t.start();
		}
	}
	
	public static void doNetwork(ChinstrapConfig cc) {

		final ChinstrapConfig conf = cc;
		
		if (cc.isDirtyNetwork()) {

			Runnable networkTask = new Runnable() {

				public void run() {

					RmiProxy.jThreadEnter();
					
					RmiProxy.modValue("no_net_save", "", 0);
					
					try {
						
						Thread.sleep(3000);
						
					} catch (Exception e) {
						
						//do nothing
					}

					RmiProxy.setNetwork(conf);
					
					RmiProxy.jThreadExit();
				}
			};

			Thread t = new Thread(networkTask);
			
			t.start();
		}
	}
	
	public static void doWebPMT(String forward, String priority) {
		
		try {
        	
        	File f = new File(forward);
        	
        	if (f.exists()) {
        	
        		Runtime rt = Runtime.getRuntime();
        		
        		rt.exec(forward + priority);
        		
        		RmiProxy.logger("Server WebPMT: execution success");
        	
        	} else {
        	
        		RmiProxy.logger("Server WebPMT: script not found");        	
        	}
        	
        } catch (Exception e) {
			
        	RmiProxy.logger("Server WebPMT: script execution failure");
		}
	}
	
	public static String doIPV6String(byte[] ipv6) {

		String str = null;

		Byte[] bytes = new Byte[ipv6.length];

		for (int i = 0; i < ipv6.length; i++)
			bytes[i] = new Byte(ipv6[i]);

		try {

			str = IPField.genIPV6string(bytes);

		} catch (Exception e) {

			str = null;
		}

		return str;
	}
	
	public static Byte[] doIPv6Bytes(String ipv6) {
		
		Byte[] bytes = null;
		
		try {
		
			bytes = IPField.genIPV6bytes(ipv6);
		
		} catch (Exception e) {
		
			bytes = null;	
		}
		
		return bytes;
	}

	public static byte doIPv6ByteValue(Byte[] bytes, int index) {

		return bytes[index].byteValue();
	}
}
