package oracle.cloudlogic.javaservice.common.clibase;

/**
 * Common root of the constant interfaces of the programs built on this framework
 * (ClientConstants, ScanningConstants). The framework itself adds no constants here, so the
 * names of the programs' constants cannot clash with it.
 */
public interface CommonConstants {
}
