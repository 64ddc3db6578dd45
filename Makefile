JNI := $(dir $(realpath $(shell which javac)))../include
export LD_LIBRARY_PATH := $(CURDIR)/target
target/libCPCLAPI.so: stubs/CPCLAPI.c
	mkdir -p target
	gcc -shared -fPIC -I$(JNI) -I$(JNI)/linux -o $@ $<
test: target/libCPCLAPI.so
	mvn test
example: target/libCPCLAPI.so
	mvn -q compile
	java -cp target/classes example/PrintLabel.java /dev/stdout
.PHONY: test example
