package com.norvono.app;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.webservice.WebServer;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.stubs.container.Deployer;
import com.norvono.stubs.container.StatelessContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * Starts the program in one JVM: opens the databases default, pipeline, cme and statistics (applying the schema
 * to a database that holds no table yet) and deploys every component of META-INF/ejb-jar.xml into the
 * container stand-in, whose homes are then found through JNDI by the wrappers.
 */
public final class Main {

    /**
     * The schema SQL on the class path.
     */
    public static final String SCHEMA_RESOURCE = "norvono-schema.sql";

    /**
     * The databases the program uses, as ConnectionFactory names them.
     */
    public static final String[] DATABASE_NAMES = {
        EJBConstants.CONSOLE_DATABASE_NAME, EJBConstants.PIPELINE_DATABASE_NAME, EJBConstants.CME_DATABASE_NAME, "statistics"
    };

    private static final Logger LOGGER = Logger.getLogger(Main.class.getName());

    private static List deployed;

    private Main() {
    }

    /**
     * Starts the program, prints the deployed components and stays up.
     */
    public static void main(String[] args) throws Exception {
        List containers = start();
        StringBuffer names = new StringBuffer();
        for (int i = 0; i < containers.size(); i++) {
            names.append(i == 0 ? "" : ", ").append(((StatelessContainer) containers.get(i)).getName());
        }
        System.out.println("Databases open: default, pipeline, cme, statistics");
        System.out.println("Deployed " + containers.size() + " components: " + names);
        // The web application (and the pipeline stand-in it names) on the port of -Dhttp.port, default 9080.
        WebServer web = WebServer.start(Integer.getInteger("http.port", 9080).intValue());
        System.out.println("Web service on port " + web.getPort());
        Thread.currentThread().join();
    }

    /**
     * Opens the databases and deploys the components, once per JVM.
     * @return the containers of the deployed components.
     */
    public static synchronized List start() throws Exception {
        if (deployed == null) {
            for (int i = 0; i < DATABASE_NAMES.length; i++) {
                openDatabase(DATABASE_NAMES[i]);
            }
            Deployer deployer = new Deployer(Main.class.getClassLoader());
            List containers = deployer.deploy();
            if (!deployer.getFailures().isEmpty()) {
                LOGGER.severe("Components not deployed: " + deployer.getFailures());
            }
            deployed = containers;
        }
        return deployed;
    }

    /**
     * Connects to the database and applies the schema when it has no table.
     */
    private static void openDatabase(String databaseName) throws SQLException, IOException {
        Connection connection = ConnectionFactory.getConnection(databaseName);
        try {
            ResultSet tables = connection.getMetaData().getTables(null, connection.getSchema(), "%",
                    new String[] {"TABLE"});
            boolean empty;
            try {
                empty = !tables.next();
            } finally {
                tables.close();
            }
            if (empty) {
                LOGGER.info("Creating the schema of the database " + databaseName);
                runScript(connection, readSchema());
            }
        } finally {
            SQLUtilities.close(connection);
        }
    }

    private static String readSchema() throws IOException {
        InputStream in = Main.class.getClassLoader().getResourceAsStream(SCHEMA_RESOURCE);
        if (in == null) {
            throw new IOException("The schema is not on the class path: " + SCHEMA_RESOURCE);
        }
        StringBuffer text = new StringBuffer();
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            char[] buffer = new char[8192];
            for (int n; (n = reader.read(buffer)) > 0;) {
                text.append(buffer, 0, n);
            }
        } finally {
            reader.close();
        }
        return text.toString();
    }

    /**
     * Runs the statements of a script: each ends with ';' at the end of a line; '--' lines are comments.
     */
    private static void runScript(Connection connection, String script) throws SQLException {
        List statements = new ArrayList();
        StringBuffer statement = new StringBuffer();
        String[] lines = script.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (line.trim().startsWith("--")) {
                continue;
            }
            statement.append(line).append('\n');
            if (line.trim().endsWith(";")) {
                String sql = statement.toString().trim();
                statements.add(sql.substring(0, sql.length() - 1));
                statement.setLength(0);
            }
        }
        Statement stmt = connection.createStatement();
        try {
            for (int i = 0; i < statements.size(); i++) {
                stmt.execute((String) statements.get(i));
            }
        } finally {
            stmt.close();
        }
        if (!connection.getAutoCommit()) {
            connection.commit();
        }
    }
}
