/*
 * Holds one static Logger, a DefaultLogger, and returns it to every caller of getLogger.
 */
package com.ixvirio.mall.widget.photoView.log;

public final class LoggerProvider {

    private static Logger logger = new DefaultLogger();
    
    public static Logger getLogger(){
        return logger; 
    }
    
}
